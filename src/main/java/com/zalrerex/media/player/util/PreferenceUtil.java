package com.zalrerex.media.player.util;

import android.content.Context;

/**
 * Strings kept in shared preferences.
 */
public final class PreferenceUtil {

    private PreferenceUtil() {
    }

    /** The string saved under key in the preferences file name, or "" if there is none. */
    public static String getString(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
    }
}
