package com.android.qizx.education.bean;

/**
 * 用途: 清除搜索历史 (the reply carries no fields that the app reads)
 */
public class CleanSearchRecordBean {
}
