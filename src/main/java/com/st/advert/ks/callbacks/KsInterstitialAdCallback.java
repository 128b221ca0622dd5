/*
 * Events a Kuaishou interstitial reports: show, click, play start and end, skip, manual close and
 * errors.
 */
package com.st.advert.ks.callbacks;

/** Kuaishou interstitial events. */
public interface KsInterstitialAdCallback {
    void onAdShow();

    void onAdClick();

    void onAdPlayStart();

    void onAdPlayEnd();

    void onSkip();

    void onAdManualClosed();

    void onError(int code, String msg);
}
