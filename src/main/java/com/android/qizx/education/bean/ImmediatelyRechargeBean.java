package com.android.qizx.education.bean;

/**
 * 用途: 立即充值 (the Alipay order string, named as in AlipayBean)
 */
public class ImmediatelyRechargeBean {
    private String ali_order_num;

    public String getAli_order_num() {
        return ali_order_num;
    }
}
