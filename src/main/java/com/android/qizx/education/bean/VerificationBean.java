package com.android.qizx.education.bean;

/**
 * 用途: 注册获取手机验证码, the code that was sent.
 */
public class VerificationBean {

    private String verification;

    public String getVerification() {
        return verification;
    }
}
