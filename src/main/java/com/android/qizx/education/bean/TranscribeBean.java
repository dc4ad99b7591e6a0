/*
 * Holds one collected recorded course: id, picture, title, duration, class hours, number and
 * price. TranscribesBean extends it unchanged, so a field added here shows up in both.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 收藏的课程 (录播)
 */
public class TranscribeBean {

    private String id;
    private String pic;
    private String title;
    private String duration;
    private String classhour;
    private String number;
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

    public String getDuration() {
        return duration;
    }

    public String getClasshour() {
        return classhour;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }
}
