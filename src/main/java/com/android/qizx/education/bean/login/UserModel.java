/*
 * Caches the logged-in user in a static field backed by a JSON string in shared preferences. Reads
 * load lazily from storage, writes update both storage and cache, and logout clears both.
 */
package com.android.qizx.education.bean.login;

import android.text.TextUtils;

import com.android.qizx.education.application.MyApplication;
import com.android.qizx.education.config.Config;
import com.google.gson.Gson;
import com.qlzx.mylibrary.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModel {
    private static Gson gson = new Gson();
    private static UserBean user;

    public static UserBean getUser() {
        if (user == null) {
            // An empty stored value leaves user null, so every later call reads preferences again
            // until a user is saved.
            String userData = String.valueOf(SPUtils.get(MyApplication.getApplication(), Config.USERDATA, "").toString());
            if (!TextUtils.isEmpty(userData)) user = gson.fromJson(userData, UserBean.class);
        }
        return user;
    }

    public static void setUser(UserBean userBean) {
        try {
            JSONObject userJson = new JSONObject(gson.toJson(userBean));
            SPUtils.put(MyApplication.getApplication(), Config.USERDATA, userJson);
            // Re-parsing the stored JSON makes the cache match what a later cold load would
            // produce.
            user = gson.fromJson(userJson.toString(), UserBean.class);
        } catch (JSONException e) {
            // On failure nothing is stored and the cached user is left unchanged.
            e.printStackTrace();
        }
    }

    public static boolean isLogin() {
        // A stored user with a null token counts as logged out.
        return getUser() != null && getUser().getToken() != null;
    }

    public static void loginOut() {
        user = null;
        SPUtils.remove(MyApplication.getApplication(), Config.USERDATA);
    }
}
