/*
 * Every advert-specific callback below extends this, so each listener also handles click, close,
 * skip and error.
 */
package com.st.advert.csj.callbacks;

/** Events that every CSJ advert reports. */
public interface CsjAdBaseCallback {
    void onAdClicked(int type);

    void onAdClose();

    void onAdSkip();

    void onError(int code, String message);
}
