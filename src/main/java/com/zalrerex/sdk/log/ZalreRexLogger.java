/*
 * Sends error messages to the Android log under one fixed tag, optionally with a throwable's stack
 * trace; a null message is logged as the text "null".
 */
package com.zalrerex.sdk.log;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class ZalreRexLogger {
    private static final String TAG = "ZalreRex";

    private ZalreRexLogger() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
