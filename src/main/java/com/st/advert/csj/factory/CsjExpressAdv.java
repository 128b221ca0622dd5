/*
 * Loads one banner or feed express advert and puts its rendered view into the config's container.
 * loadCallback accepts config types 8 and 6 with a banner or feed callback, and catchError demands
 * a context and a container. loadAd picks the SDK loader by type, renders the first advert
 * returned and reports its show to whichever callback kind was kept.
 */
package com.st.advert.csj.factory;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.st.advert.csj.callbacks.CsjAdBaseCallback;
import com.st.advert.csj.callbacks.CsjBannerCallback;
import com.st.advert.csj.callbacks.CsjFeedCallback;
import com.st.advert.csj.config.CsjAdConfig;

import java.util.List;

/**
 * CSJ banner (type 8) and feed (type 6) adverts: one express advert, rendered into the config's container.
 */
public class CsjExpressAdv extends AbstarctCsjAdFacroty {

    public CsjExpressAdv(CsjAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        loadFor(callback, callback instanceof CsjBannerCallback || callback instanceof CsjFeedCallback, 8, 6);
    }

    @Override
    protected boolean catchError() {
        return lacks(true, false);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = slot().build();
        // Read once here, after catchError has checked that it is not null, and then used by the
        // render listener.
        ViewGroup container = mConfig.getAdContainer();
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                TTNativeExpressAd ad = ads.get(0);
                // The listener is set before render() so that the render's success reaches it.
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                        if (mCallback instanceof CsjBannerCallback) {
                            ((CsjBannerCallback) mCallback).onAdvShow();
                        } else if (mCallback instanceof CsjFeedCallback) {
                            ((CsjFeedCallback) mCallback).onAdvShow();
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clears the container first so that it holds only this advert's view.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                ad.render();
            }
        };
        // Only types 8 and 6 get here through loadFor, so any type other than 8 is a feed.
        if (mConfig.getType() == 8) {
            mTTAdNative.loadBannerExpressAd(adSlot, listener);
        } else {
            mTTAdNative.loadNativeExpressAd(adSlot, listener);
        }
    }
}
