package com.android.qizx.education.bean;

/**
 * 用途: 保存发票信息 (the reply carries no fields that the app reads)
 */
public class InformModificationBean {
}
