package com.android.qizx.education.bean;

/**
 * 用途: 设置默认地址 (the reply carries no fields that the app reads)
 */
public class DefaultBean {
}
