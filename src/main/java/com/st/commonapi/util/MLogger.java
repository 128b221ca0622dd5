/*
 * A static flag, false by default and set by init, gates all output. Every debug call goes through
 * Printer.d, and e checks the flag itself. t(tag) returns a new Printer on each call.
 */
package com.st.commonapi.util;

import android.content.Context;
import android.util.Log;

/**
 * The library's logger over android.util.Log: silent until init(true, ...) turns it on.
 */
public class MLogger {

    private static final String DEFAULT_TAG = "MLogger";
    /**
     * Read on every log call, so a later init(false, ...) silences logging again.
     */
    private static boolean enabled;

    public static void init(boolean isDebug, Context context) {
        enabled = isDebug;
    }

    public static Printer t(String tag) {
        return new Printer(tag);
    }

    public static void d(String message) {
        t(DEFAULT_TAG).d(message);
    }

    /**
     * String.format runs even while logging is off, and a format that does not match its arguments
     * throws either way.
     */
    public static void d(String format, Object... args) {
        t(DEFAULT_TAG).d(String.format(format, args));
    }

    public static void e(String message) {
        if (enabled) {
            Log.e(DEFAULT_TAG, message);
        }
    }

    public static void e(Throwable throwable, String message) {
        if (enabled) {
            // Log.e appends the throwable's stack trace to the message.
            Log.e(DEFAULT_TAG, message, throwable);
        }
    }

    /** Logs under one tag. */
    public static class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            if (enabled) {
                Log.d(tag, message);
            }
        }
    }
}
