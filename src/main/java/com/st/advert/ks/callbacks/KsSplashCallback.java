/*
 * Events a Kuaishou splash reports: showing and hiding the view, click, skips and errors.
 */
package com.st.advert.ks.callbacks;

/** Kuaishou splash events. */
public interface KsSplashCallback {
    void showAdvView();

    void hideAdvView();

    void onAdClick();

    void skip();

    void manualSkip();

    void onError(int code, String msg);
}
