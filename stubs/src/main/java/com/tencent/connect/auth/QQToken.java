/* Stand-in for the unserved QQ sign-in SDK (com.tencent.connect.auth): the open id and access
   token of a QQ session, as Tencent keeps them and UserInfo takes them. */
package com.tencent.connect.auth;

public class QQToken {

    private String openId;
    private String accessToken;
    /** When the access token runs out, in milliseconds since the epoch; 0 when there is none. */
    private long expiresAt;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** @param expiresInSeconds how long the token holds from now, in seconds, as text */
    public void setAccessToken(String accessToken, String expiresInSeconds) {
        this.accessToken = accessToken;
        long seconds = 0;
        try {
            seconds = Long.parseLong(expiresInSeconds);
        } catch (NumberFormatException e) {
            // no usable lifetime: the token counts as expired
        }
        this.expiresAt = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : 0;
    }

    /** Whether a token and an open id are held and the token has not run out. */
    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }
}
