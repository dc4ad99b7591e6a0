package com.android.qizx.education.bean;

/**
 * 用途: 首页九宫格的一格, built in code (icon resource and name)
 */
public class EducationGridBean {
    /**
     * Drawable/mipmap resource id of the icon.
     */
    private int drawable;
    private String title;

    public EducationGridBean(int drawable, String title) {
        this.drawable = drawable;
        this.title = title;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }
}
