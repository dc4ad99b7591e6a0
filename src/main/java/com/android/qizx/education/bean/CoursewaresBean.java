package com.android.qizx.education.bean;

/**
 * 用途: 我的课件列表的一项 (the same fields as CoursewareBean)
 */
public class CoursewaresBean extends CoursewareBean {
}
