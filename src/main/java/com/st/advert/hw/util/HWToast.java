/*
 * Logs a network error's code and message through Lg with an "hw: " prefix, rather than showing
 * anything.
 */
package com.st.advert.hw.util;

import android.content.Context;

import com.st.utils.Lg;

public class HWToast {

    /** The network's error code and message, logged. */
    public static void showError(Context context, int code, String message) {
        Lg.error(code, "hw: " + message);
    }
}
