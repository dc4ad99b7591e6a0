/*
 * One recommended course on the home page: its id, picture path and title, all read-only strings.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 首页推荐的课程
 */
public class RecommendBean {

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
