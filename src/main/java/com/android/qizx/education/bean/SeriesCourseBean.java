package com.android.qizx.education.bean;

/**
 * 用途: 系列课程, one course of the series.
 */
public class SeriesCourseBean {

    private String id;
    private String title;
    private String pic;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
