package com.android.qizx.education.bean;

/**
 * 用途: 购物车删除的结果, status "1" for done and "2" for failed.
 */
public class StatusBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
