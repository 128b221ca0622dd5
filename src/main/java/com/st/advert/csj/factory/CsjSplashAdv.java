/*
 * Loads a splash advert with a load timeout and puts its view into the config's container.
 * loadCallback accepts only type 1 with a splash callback, and catchError demands a context and a
 * container. Once the advert loads, its show and time-over events go to the callback read at load
 * time.
 */
package com.st.advert.csj.factory;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.st.advert.csj.callbacks.CsjAdBaseCallback;
import com.st.advert.csj.callbacks.CsjSplashCallback;
import com.st.advert.csj.config.CsjAdConfig;

/**
 * CSJ splash advert (type 1): its view goes into the config's container and shows until its time is over.
 */
public class CsjSplashAdv extends AbstarctCsjAdFacroty {

    /**
     * Milliseconds given for the splash to load, passed as the last argument of loadSplashAd.
     */
    private static final int LOAD_TIMEOUT_MS = 3500;

    public CsjSplashAdv(CsjAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        loadFor(callback, callback instanceof CsjSplashCallback, 1);
    }

    @Override
    protected boolean catchError() {
        return lacks(true, false);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = slot().build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                reportError(code, message);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // loadFor keeps mCallback only when it is a CsjSplashCallback, and onRelease only
                // nulls it, so the cast holds for any value found here.
                CsjSplashCallback callback = (CsjSplashCallback) mCallback;
                // released meanwhile (or nobody waits for it): nothing to show it for
                if (callback == null) {
                    return;
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                        callback.onShow();
                    }

                    @Override
                    public void onAdTimeOver() {
                        // the splash is over; its caller ends it on onAdSkip, as on a skip
                        callback.onAdTimeOver();
                        callback.onAdSkip();
                    }
                });
                // catchError has already checked that the container is not null; clearing it first
                // leaves only the splash view inside.
                mConfig.getAdContainer().removeAllViews();
                mConfig.getAdContainer().addView(ad.getSplashView());
            }
        }, LOAD_TIMEOUT_MS);
    }
}
