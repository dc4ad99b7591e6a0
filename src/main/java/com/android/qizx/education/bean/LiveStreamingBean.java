package com.android.qizx.education.bean;

/**
 * 用途: 线上教育的直播与课程列表
 *
 * The sales count, class hours and price stay as the server's strings; they are only shown.
 */
public class LiveStreamingBean {

    private String id;
    private String pic;
    private String title;
    private String numbers;
    private String classhour;
    private String moneys;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getClasshour() {
        return classhour;
    }

    public String getMoneys() {
        return moneys;
    }
}
