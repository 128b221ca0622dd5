/*
 * Adds show and dismiss notices to the shared click, close, skip and error events.
 */
package com.st.advert.csj.callbacks;

/** Interstitial events. */
public interface CsjInterstitialCallback extends CsjAdBaseCallback {
    void onAdvShow();

    void onAdDismiss();
}
