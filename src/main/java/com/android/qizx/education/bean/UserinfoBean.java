/*
 * Keeps four fields of the answer: the openid that identifies the user, the nickname, sex as a
 * number rather than a string, and the picture address headimgurl.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 微信用户信息 (the answer of WeChat's userinfo call).
 */
public class UserinfoBean {

    private String openid;
    private String nickname;
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
