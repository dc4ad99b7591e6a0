package com.android.qizx.education.bean;

/**
 * 用途: 微信授权 oauth2/access_token 的返回 (not wrapped in BaseBean).
 * The openid and access_token are what the user-info request needs.
 */
public class Access_tokenBean {
    private String access_token;
    private int expires_in;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }
}
