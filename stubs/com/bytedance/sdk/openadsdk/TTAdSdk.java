package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the CSJ (bytedance) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; loads succeed at once on the main thread.
 */
public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean initialised;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Ignores context and config, where the real SDK sets itself up from them; here only the flag
     * that start reads is set.
     */
    public static void init(Context context, TTAdConfig config) {
        initialised = true;
    }

    /** Reports success once init has run, failure otherwise. */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialised) {
                callback.success();
            } else {
                callback.fail(4000, "init not called");
            }
        });
    }

    /** The manager, also before init. */
    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
