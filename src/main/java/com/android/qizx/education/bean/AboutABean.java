package com.android.qizx.education.bean;

/**
 * 用途: 关于我们 (the page address that AboutActivity opens)
 */
public class AboutABean {
    private String url;

    public String getUrl() {
        return url;
    }
}
