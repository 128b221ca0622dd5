package com.st.advert.gdt;

import android.os.Handler;
import android.os.Looper;

import com.st.advert.gdt.callback.GDTBannerCallback;
import com.st.advert.gdt.callback.GDTInterstitialCallback;
import com.st.advert.gdt.callback.GDTRewardCallback;
import com.st.advert.gdt.callback.GDTSplashCallback;
import com.st.advert.gdt.config.GdtAdConfig;

import java.util.HashMap;

import adstandin.Placeholder;

/*
 * Stand-in for the GDT advert SDK loader (its SDK is not served): only the members the app calls. No ad network
 * is contacted; each advert succeeds on the main thread, and a splash or banner puts a placeholder reading
 * 广告 in its container.
 */
public class GDTAdLoader {

    /** How long a splash shows before it is dismissed. */
    public static final long SPLASH_MILLIS = 3000;

    private static final GDTAdLoader INSTANCE = new GDTAdLoader();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static GDTAdLoader get() {
        return INSTANCE;
    }

    /** Loaded, shown in the container, then dismissed after SPLASH_MILLIS. */
    public void loadAdv(GdtAdConfig config, GDTSplashCallback callback) {
        handler.post(() -> {
            Placeholder.show(config.getAdContainer());
            callback.onADLoaded(System.currentTimeMillis() + SPLASH_MILLIS);
            callback.onShow();
            handler.postDelayed(callback::onADDismissed, SPLASH_MILLIS);
        });
    }

    public void loadAdv(GdtAdConfig config, GDTBannerCallback callback) {
        handler.post(() -> {
            Placeholder.show(config.getAdContainer());
            callback.onAdvShow();
        });
    }

    /** Shown, then closed. */
    public void loadAdv(GdtAdConfig config, GDTInterstitialCallback callback) {
        handler.post(() -> {
            callback.onRenderSuccess();
            callback.onAdClose();
        });
    }

    /** Shown, played to the end, rewarded, then closed. */
    public void loadAdv(GdtAdConfig config, GDTRewardCallback callback) {
        handler.post(() -> {
            callback.onAdvShow();
            callback.onVideoComplete();
            callback.onReward(new HashMap<>());
            callback.onAdClose();
        });
    }

    public void releaseAd() {
        handler.removeCallbacksAndMessages(null);
    }
}
