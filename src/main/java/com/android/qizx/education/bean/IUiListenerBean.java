package com.android.qizx.education.bean;

/**
 * 用途: QQ登录成功时返回的 JSON
 */
public class IUiListenerBean {
    private String openid;
    private String access_token;
    /**
     * Lifetime of the token in seconds.
     */
    private long expires_in;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
