/*
 * Adds show, hide, timeout and time-over notices to the shared click, close, skip and error
 * events.
 */
package com.st.advert.csj.callbacks;

/** Splash events. */
public interface CsjSplashCallback extends CsjAdBaseCallback {
    void onShow();

    void onHide();

    void onTimeout();

    void onAdTimeOver();
}
