/*
 * Events a Kuaishou feed advert reports: show, click, dislike and errors.
 */
package com.st.advert.ks.callbacks;

/** Kuaishou feed events. */
public interface KsSingleFeedCallback {
    void onAdShow();

    void onAdClick();

    void onAdDislikeClicked();

    void onError(int code, String msg);
}
