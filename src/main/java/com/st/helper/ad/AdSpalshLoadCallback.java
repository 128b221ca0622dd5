/*
 * Declares the two extra notifications a splash-advert listener handles on top of
 * AdLoadCallback's.
 */
package com.st.helper.ad;

/**
 * Splash advert events besides AdLoadCallback's: whether the advert shows, and the end of a GDT splash
 * (which may come while the screen is paused).
 */
public interface AdSpalshLoadCallback extends AdLoadCallback {

    void onShowStatus(boolean isShow);

    void onGDTOver();
}
