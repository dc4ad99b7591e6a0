package com.android.qizx.education.demo.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.List;

/**
 * What the live-class login keeps between launches: the room's logo and the lists of recently
 * used room ids.
 */
public class SharedPreferencesUtil {

    private static final String SP_NAME = "live_login";

    public static final String SP_LOGIN_LOGO_URL = "login_logo_url";
    public static final String SP_LOGIN_ID_LIST = "login_id_list";
    public static final String SP_LOGIN_ID_LIST_CHECK = "login_id_list_check";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Keeps the list in order, as a JSON array of strings.
     */
    public static void saveStringList(Context context, String key, List<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String value : list) {
                array.put(value);
            }
        }
        preferences(context).edit().putString(key, array.toString()).apply();
    }
}
