/*
 * Holds the customer-service phone number as one read-only string.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 客服电话
 */
public class TelePhoneBean {

    private String telephone;

    public String getTelephone() {
        return telephone;
    }
}
