/*
 * Keeps three fields of the QQ user-info answer: nickname, gender as a string, and the picture
 * address in figureurl_qq_2.
 */
package com.android.qizx.education.bean;

/**
 * 用途: QQ登录后取得的用户信息 (the sign-in SDK's get_user_info answer).
 */
public class UserInFoBeanQQ {

    private String nickname;
    private String gender;
    private String figureurl_qq_2;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }
}
