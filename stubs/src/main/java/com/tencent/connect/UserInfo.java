/* Stand-in for the unserved QQ sign-in SDK (com.tencent.connect): fetches the profile of the QQ
   user of a session. Without the QQ service no profile can be had: it reports onError. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ服务不可用",
                    "no QQ service here to give the profile"));
        }
    }
}
