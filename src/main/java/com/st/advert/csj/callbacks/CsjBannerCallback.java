/*
 * Adds show and dislike notices to the shared click, close, skip and error events.
 */
package com.st.advert.csj.callbacks;

/** Banner events. */
public interface CsjBannerCallback extends CsjAdBaseCallback {
    void onAdvShow();

    void onDisLike(String message);
}
