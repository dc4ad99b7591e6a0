/* Stand-in for the unserved QQ sign-in SDK (com.tencent.tauth): how a QQ request reports back. */
package com.tencent.tauth;

public interface IUiListener {

    /** The request succeeded; {@code response} is the JSON answer (an org.json.JSONObject). */
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
