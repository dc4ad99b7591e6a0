/* Stand-in for the unserved QQ sign-in SDK (com.tencent.tauth): a sign-in service can't be had
   here, so login reports through the IUiListener that nobody signed in (onError: the QQ client
   isn't available), and the app's own failure path runs. It keeps the session values it is
   given. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    /** UiError code for "the QQ client is not available". */
    private static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private final QQToken qqToken = new QQToken();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    /** Asks for a QQ sign-in with the given scope: always answered "not signed in" here. */
    public void login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ客户端不可用",
                    "the QQ client isn't available here, so nobody signed in"));
        }
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /**
     * Hands a QQ sign-in screen's result to the listener. No such screen is ever started here
     * (login answers at once), so there is never a result to hand on.
     *
     * @return whether the result was a QQ one and was handled: always false here
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
