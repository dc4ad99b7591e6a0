package com.android.qizx.education.bean;

/**
 * 用途: 我的课件列表的一项 (same fields as CoursewareBean)
 */
public class CoursewaresBean {
    private String id;
    private String pic;
    private String title;
    private String number;
    private String auther;
    private String classhour;
    private String price;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getAuther() {
        return auther;
    }

    public String getClasshour() {
        return classhour;
    }

    public String getPrice() {
        return price;
    }
}
