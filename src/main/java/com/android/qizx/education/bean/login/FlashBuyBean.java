package com.android.qizx.education.bean.login;

/**
 * 用途: 抢购确认订单, the order that was made.
 */
public class FlashBuyBean {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
