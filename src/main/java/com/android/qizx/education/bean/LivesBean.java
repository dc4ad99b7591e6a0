package com.android.qizx.education.bean;

/**
 * 用途: 我的课程里的直播 (the same live course as LiveBean, with its fields)
 */
public class LivesBean extends LiveBean {
}
