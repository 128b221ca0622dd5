/*
 * Events a GDT interstitial reports: render, click, leaving the app, skip, close and errors.
 */
package com.st.advert.gdt.callback;

/** GDT interstitial events. */
public interface GDTInterstitialCallback {
    void onRenderSuccess();

    void onAdClicked();

    void onADLeftApplication();

    void onAdSkip();

    void onAdClose();

    void onError(int code, String msg);
}
