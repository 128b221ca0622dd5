/*
 * Adds the full list of loaded native advert proxies, and a render success for each advert, to the
 * shared events.
 */
package com.st.advert.csj.callbacks;

import com.st.advert.csj.proxy.CsjNativeAdProxy;

import java.util.List;

/** Draw (full-screen video list) events. */
public interface CsjDrawCallback extends CsjAdBaseCallback {
    void onFeedAdLoad(List<CsjNativeAdProxy> ads);

    void onRenderSuccess(CsjNativeAdProxy ad);
}
