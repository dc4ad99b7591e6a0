/*
 * Holds the course id, access token and user key needed to enter a live course or its replay, with
 * getters only.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 直播/回放的登录信息
 */
public class AnchorBean {
    private String course_id;
    private String access_token;
    private String user_key;

    public String getCourse_id() {
        return course_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getUser_key() {
        return user_key;
    }
}
