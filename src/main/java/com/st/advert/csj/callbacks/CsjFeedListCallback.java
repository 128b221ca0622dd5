/*
 * Adds one notice that carries every loaded native advert proxy at once, on top of the shared
 * click, close, skip and error events.
 */
package com.st.advert.csj.callbacks;

import com.st.advert.csj.proxy.CsjNativeAdProxy;

import java.util.List;

/** Feed list events: the loaded adverts. */
public interface CsjFeedListCallback extends CsjAdBaseCallback {
    void onFeedAdLoad(List<CsjNativeAdProxy> ads);
}
