/*
 * Events a GDT splash reports, from load with its expiry time and each countdown tick through
 * show, dismissal, hide, close and errors.
 */
package com.st.advert.gdt.callback;

/** GDT splash events. */
public interface GDTSplashCallback {
    void onADLoaded(long expireTimestamp);

    void onShow();

    void onADTick(long millisUntilFinished);

    void onAdClicked();

    void onAdSkip();

    void onADDismissed();

    void onHide();

    void onAdClose();

    void onError(int code, String msg);
}
