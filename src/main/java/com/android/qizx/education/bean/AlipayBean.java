/*
 * Holds a single Alipay order number string, read and written only through its getter and setter.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 支付宝
 */

public class AlipayBean {

    private String ali_order_num;

    public String getAli_order_num() {
        return ali_order_num;
    }

    public void setAli_order_num(String ali_order_num) {
        this.ali_order_num = ali_order_num;
    }
}
