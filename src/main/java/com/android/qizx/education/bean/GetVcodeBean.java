package com.android.qizx.education.bean;

/**
 * 用途: 发送验证码 (the reply carries no fields that the app reads)
 */
public class GetVcodeBean {
}
