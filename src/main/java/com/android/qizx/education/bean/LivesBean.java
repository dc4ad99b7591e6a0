package com.android.qizx.education.bean;

/**
 * 用途: 我的课程里的直播
 *
 * The same live course as LiveBean, with the same fields. is_playback is "1" when a replay
 * exists and "2" when not.
 */
public class LivesBean {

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
