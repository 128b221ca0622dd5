/*
 * Events a Kuaishou reward video reports: click, play start and end, reward verification, close
 * and errors.
 */
package com.st.advert.ks.callbacks;

/** Kuaishou reward video events. */
public interface KsRewardVideoCallback {
    void onAdClick();

    void onAdPlayStart();

    void onAdPlayEnd();

    void onRewardVerify();

    void onClose();

    void onError(int code, String msg);
}
