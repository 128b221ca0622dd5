package com.st.advert.ks;

import android.os.Handler;
import android.os.Looper;

import com.st.advert.ks.callbacks.KsInterstitialAdCallback;
import com.st.advert.ks.callbacks.KsRewardVideoCallback;
import com.st.advert.ks.callbacks.KsSingleFeedCallback;
import com.st.advert.ks.callbacks.KsSplashCallback;
import com.st.advert.ks.factory.KsAdConfig;

import adstandin.Placeholder;

/*
 * Stand-in for the Kuaishou advert SDK loader (its SDK is not served): only the members the app calls. No ad
 * network is contacted; each advert succeeds on the main thread, and a splash or feed puts a placeholder
 * reading 广告 in its container.
 */
public class KsAdLoader {

    /** How long a splash shows before it ends. */
    public static final long SPLASH_MILLIS = 3000;

    private static final KsAdLoader INSTANCE = new KsAdLoader();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static KsAdLoader get() {
        return INSTANCE;
    }

    /** Loads the advert of the posId with the callback that the config carries. */
    public void loadAdv(KsAdConfig config, long posId) {
        Object callback = config.getCallback();
        if (callback instanceof KsRewardVideoCallback) {
            loadAdv(config, (KsRewardVideoCallback) callback);
        } else if (callback instanceof KsInterstitialAdCallback) {
            loadAdv(config, (KsInterstitialAdCallback) callback);
        }
    }

    /** Shown in the container, then ends after SPLASH_MILLIS. */
    public void loadAdv(KsAdConfig config, KsSplashCallback callback) {
        handler.post(() -> {
            Placeholder.show(config.getAdContainer());
            callback.showAdvView();
            handler.postDelayed(callback::skip, SPLASH_MILLIS);
        });
    }

    /** Shown, played, then closed. */
    public void loadAdv(KsAdConfig config, KsInterstitialAdCallback callback) {
        handler.post(() -> {
            callback.onAdShow();
            callback.onAdPlayStart();
            callback.onAdPlayEnd();
            callback.onAdManualClosed();
        });
    }

    /** Played to the end, rewarded, then closed. */
    public void loadAdv(KsAdConfig config, KsRewardVideoCallback callback) {
        handler.post(() -> {
            callback.onAdPlayStart();
            callback.onAdPlayEnd();
            callback.onRewardVerify();
            callback.onClose();
        });
    }

    public void loadAdv(KsAdConfig config, KsSingleFeedCallback callback) {
        handler.post(() -> {
            Placeholder.show(config.getAdContainer());
            callback.onAdShow();
        });
    }
}
