package com.android.qizx.education.bean;

/**
 * 用途: 一个可选项 (identity, region, school, grade, category ...): an id and its title
 */
public class IdentityBean {
    private String id;
    private String title;
    /**
     * "1" when choosing this identity asks for a school.
     */
    private String is_school;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_school() {
        return is_school;
    }
}
