package com.android.qizx.education.bean;

/**
 * 用途: 我的学时
 *
 * url is the page address without its scheme; callers put "http://" in front.
 */
public class SchoolBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
