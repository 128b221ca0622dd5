/*
 * Adds show and dislike notices to the shared click, close, skip and error events.
 */
package com.st.advert.csj.callbacks;

/** Feed events. */
public interface CsjFeedCallback extends CsjAdBaseCallback {
    void onAdvShow();

    void onDisLike(String message);
}
