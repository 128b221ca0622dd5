/*
 * Events every Huawei advert callback receives: click, close, skip and errors with a code.
 */
package com.st.advert.hw.callbacks;

/** Events that every Huawei advert reports. */
public interface HwAdBaseCallback {
    void onAdClicked();

    void onAdClose();

    void onAdSkip();

    void onError(int code, String message);
}
