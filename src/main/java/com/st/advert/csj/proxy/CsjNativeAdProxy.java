/*
 * Wraps one loaded native express advert so that a list can fetch its view for a row.
 */
package com.st.advert.csj.proxy;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * One native CSJ advert of a list (feed or draw), as loaded from the SDK.
 */
public class CsjNativeAdProxy {

    private final TTNativeExpressAd mAd;

    public CsjNativeAdProxy(TTNativeExpressAd ad) {
        mAd = ad;
    }

    /** The advert's view, taken out of the row that showed it before. */
    public View getAdView() {
        View view = mAd.getExpressAdView();
        // A View may have only one parent, so it is detached from the row that held it before a
        // new row adds it; adding it while still attached would throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
