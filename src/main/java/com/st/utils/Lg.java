/*
 * A thin wrapper over android.util.Log with a fixed default tag, plus an error form that puts a
 * numeric code in front of the message.
 */
package com.st.utils;

import android.util.Log;

/**
 * The advert library's log, under the tag "AdLog" unless one is given.
 */
public class Lg {

    private static final String TAG = "AdLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** An advert network's error with its code. */
    public static void error(int code, String msg) {
        // For example, code 404 with msg timeout logs code=404, msg=timeout.
        Log.e(TAG, "code=" + code + ", msg=" + msg);
    }
}
