/*
 * Adds splash show, hide, timeout and time-over events to the base events.
 */
package com.st.advert.hw.callbacks;

/** Splash events. */
public interface HwSplashCallback extends HwAdBaseCallback {
    void onShow();

    void onHide();

    void onTimeout();

    void onAdTimeOver();
}
