package com.android.qizx.education.bean;

/**
 * 用途: 收藏的直播
 *
 * is_playback is "1" when a replay exists and "2" when not; pic is a path below the site host.
 */
public class LiveBean {

    private String id;
    private String pic;
    private String title;
    private String teacher;
    private String number;
    private String is_playback;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getNumber() {
        return number;
    }

    public String getIs_playback() {
        return is_playback;
    }
}
