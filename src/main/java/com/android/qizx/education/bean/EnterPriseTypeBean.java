/*
 * Holds one education-showcase entry's id, picture and title, with getters only.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 教育风采的一项
 */
public class EnterPriseTypeBean {
    private String id;
    private String pic;
    private String title;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
