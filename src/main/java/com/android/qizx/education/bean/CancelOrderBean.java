package com.android.qizx.education.bean;

/**
 * 用途: 取消订单
 */
public class CancelOrderBean {
    /**
     * "1" when the order was cancelled.
     */
    private String status;

    public String getStatus() {
        return status;
    }
}
