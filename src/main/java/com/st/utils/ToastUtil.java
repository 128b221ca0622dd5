/*
 * Small helpers that either show a toast or send a message to Lg; only s and showLong put anything
 * on screen.
 */
package com.st.utils;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Toasts of the advert library; showLog only logs.
 */
public class ToastUtil {

    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** A long toast when show is true (an advert's tip, say); nothing otherwise. */
    public static void showLong(boolean show, String msg) {
        // A null or empty message shows nothing, even when show is true.
        if (show && msg != null && !msg.isEmpty()) {
            ToastUtils.showLong(msg);
        }
    }

    public static void showLog(String msg) {
        Lg.d(msg);
    }

    /** An advert network's error: logged with its code. */
    public static void error(Context context, int code, String msg) {
        // This only logs through Lg.error; nothing is shown on screen.
        Lg.error(code, msg);
    }
}
