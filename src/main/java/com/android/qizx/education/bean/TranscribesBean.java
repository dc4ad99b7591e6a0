package com.android.qizx.education.bean;

/**
 * 用途: 我的课程里的录播 (the same recorded course as TranscribeBean, with its fields)
 */
public class TranscribesBean extends TranscribeBean {
}
