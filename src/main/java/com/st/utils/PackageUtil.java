/*
 * Passes a device id to a callback, reading it synchronously from the secure settings.
 */
package com.st.utils;

import android.content.Context;
import android.provider.Settings;

public class PackageUtil {

    /** Receives the device's advertising id. */
    public interface OaidCallback {
        void onOaid(String oaid);
    }

    /**
     * Hands the device's id to the callback. No OAID service is reached here: the Android id stands in, empty
     * when the device has none.
     */
    public static void getOAID(Context context, OaidCallback callback) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The callback runs before getOAID returns, on the caller's thread, and never receives
        // null.
        callback.onOaid(id == null ? "" : id);
    }
}
