package com.android.qizx.education.bean;

/**
 * 用途: 注册时按名称人工搜索学校, one school that matches the typed name.
 */
public class ManualSearchBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
