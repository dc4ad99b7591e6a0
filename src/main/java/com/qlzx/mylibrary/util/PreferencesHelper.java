package com.qlzx.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the login token in the app's preferences.
 */
public class PreferencesHelper {

    private static final String KEY_TOKEN = "token";

    private final SharedPreferences prefs;

    public PreferencesHelper(Context context) {
        prefs = context.getSharedPreferences("preferences_helper", Context.MODE_PRIVATE);
    }

    public void saveToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * The saved token, or "" if none is saved.
     */
    public String getToken() {
        return prefs.getString(KEY_TOKEN, "");
    }
}
