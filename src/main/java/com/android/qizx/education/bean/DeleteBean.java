package com.android.qizx.education.bean;

/**
 * 用途: 删除收货地址 (the reply carries no fields that the app reads)
 */
public class DeleteBean {
}
