package com.android.qizx.education.bean.login;

/**
 * 用途: 登录的用户
 *
 * UserModel keeps it as JSON in the preferences; token goes with every request that needs a login.
 */
public class UserBean {

    private String token;

    public String getToken() {
        return token;
    }
}
