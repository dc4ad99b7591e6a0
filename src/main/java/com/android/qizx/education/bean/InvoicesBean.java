package com.android.qizx.education.bean;

/**
 * 用途: 申请开票 (the reply carries no fields that the app reads)
 */
public class InvoicesBean {
}
