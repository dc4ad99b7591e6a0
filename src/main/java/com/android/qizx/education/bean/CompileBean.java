package com.android.qizx.education.bean;

/**
 * 用途: 添加/编辑收货地址 (the reply carries no fields that the app reads)
 */
public class CompileBean {
}
