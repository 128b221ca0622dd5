/*
 * Loads a full-screen video advert and shows it over the config's activity as soon as it arrives.
 * loadCallback accepts types 3, 4 and 5 with a full-screen or interstitial callback. catchError
 * demands a context and an activity, since showing needs the activity. The interaction listener is
 * set before showing so that the show and close events reach the kept callback.
 */
package com.st.advert.csj.factory;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.st.advert.csj.callbacks.CsjAdBaseCallback;
import com.st.advert.csj.callbacks.CsjFullScreenCallback;
import com.st.advert.csj.callbacks.CsjInterstitialCallback;
import com.st.advert.csj.config.CsjAdConfig;

/**
 * CSJ full-screen video (type 3) and interstitials (types 4 and 5, the same video in an interstitial's
 * place): shown over the config's activity as soon as it has loaded. An interstitial reports its show and
 * its close as onAdvShow and onAdDismiss; the full-screen video reports its close as onAdClose.
 */
public class CsjFullScreenVideoAdv extends AbstarctCsjAdFacroty {

    public CsjFullScreenVideoAdv(CsjAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        loadFor(callback, callback instanceof CsjFullScreenCallback || callback instanceof CsjInterstitialCallback, 3, 4, 5);
    }

    @Override
    protected boolean catchError() {
        // The activity is required because showFullScreenVideoAd is handed it as soon as the video
        // loads.
        return lacks(false, true);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = slot().setOrientation(1).build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                reportError(code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (mCallback instanceof CsjInterstitialCallback) {
                            ((CsjInterstitialCallback) mCallback).onAdvShow();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Close is routed by callback kind. An interstitial callback gets
                        // onAdDismiss, and any other kept callback, which loadFor limits to a
                        // full-screen one, gets the base onAdClose; with no callback, nothing is
                        // told.
                        if (mCallback instanceof CsjInterstitialCallback) {
                            ((CsjInterstitialCallback) mCallback).onAdDismiss();
                        } else if (mCallback != null) {
                            mCallback.onAdClose();
                        }
                    }
                });
                ad.showFullScreenVideoAd(mConfig.getActivity());
            }
        });
    }
}
