/*
 * Events a GDT banner reports: show, click, leaving the app, overlays, skip, close and errors.
 */
package com.st.advert.gdt.callback;

/** GDT banner events. */
public interface GDTBannerCallback {
    void onAdvShow();

    void onAdClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();

    void onAdSkip();

    void onAdClose();

    void onError(int code, String msg);
}
