package com.qlzx.mylibrary.util;

import android.content.Context;

/**
 * Pieces shared by the drop-down popups.
 */
public class PopwindowUtils {

    private PopwindowUtils() {
    }

    /**
     * One entry of a drop-down popup: the text it shows.
     */
    public static class ActionItem {

        public final CharSequence mTitle;

        public ActionItem(Context context, CharSequence title) {
            mTitle = title;
        }
    }
}
