/*
 * Loads up to AD_COUNT native express adverts for a feed list or the draw pager and hands them to
 * the caller as CsjNativeAdProxy objects. loadCallback accepts types 9 and 7 with a feed-list or
 * draw callback, and catchError demands only a context. In loadAd each advert gets a proxy and a
 * render listener and is rendered, then the whole list is reported. A draw callback also hears
 * about each proxy as its render succeeds, while setListView and onRelease hold and drop a list
 * view reference.
 */
package com.st.advert.csj.factory;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.st.advert.csj.adapter.LoadMoreRecyclerView;
import com.st.advert.csj.callbacks.CsjAdBaseCallback;
import com.st.advert.csj.callbacks.CsjDrawCallback;
import com.st.advert.csj.callbacks.CsjFeedListCallback;
import com.st.advert.csj.config.CsjAdConfig;
import com.st.advert.csj.proxy.CsjNativeAdProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * CSJ list adverts: a batch of native adverts for a feed list (type 9) or for the draw pager (type 7),
 * each rendered once loaded; a draw callback hears each one that has rendered.
 */
public class CsjFeedListAdv extends AbstarctCsjAdFacroty {

    /**
     * Number of adverts asked for in one request, passed to the slot through setAdCount.
     */
    private static final int AD_COUNT = 3;

    private LoadMoreRecyclerView mListView;

    public CsjFeedListAdv(CsjAdConfig config) {
        super(config);
    }

    public void setListView(LoadMoreRecyclerView listView) {
        mListView = listView;
    }

    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        loadFor(callback, callback instanceof CsjFeedListCallback || callback instanceof CsjDrawCallback, 9, 7);
    }

    @Override
    public void onRelease() {
        // Clearing the callback first means that renders finishing after release report to nobody.
        super.onRelease();
        mListView = null;
    }

    @Override
    protected boolean catchError() {
        // Only the context is required, because this class puts no view into the config's
        // container.
        return lacks(false, false);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = slot().setAdCount(AD_COUNT).build();
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                List<CsjNativeAdProxy> proxies = new ArrayList<>();
                for (TTNativeExpressAd ad : ads) {
                    // Each listener captures its own proxy, so a render success reports the advert
                    // that rendered, not the last one in the list.
                    CsjNativeAdProxy proxy = new CsjNativeAdProxy(ad);
                    proxies.add(proxy);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            if (mCallback instanceof CsjDrawCallback) {
                                ((CsjDrawCallback) mCallback).onRenderSuccess(proxy);
                            }
                        }
                    });
                    ad.render();
                }
                // the list first: each render reports after it
                if (mCallback instanceof CsjFeedListCallback) {
                    ((CsjFeedListCallback) mCallback).onFeedAdLoad(proxies);
                } else if (mCallback instanceof CsjDrawCallback) {
                    ((CsjDrawCallback) mCallback).onFeedAdLoad(proxies);
                }
            }
        };
        // Only types 7 and 9 get here, so any type other than 7 takes the native express loader
        // for the feed list.
        if (mConfig.getType() == 7) {
            mTTAdNative.loadExpressDrawFeedAd(adSlot, listener);
        } else {
            mTTAdNative.loadNativeExpressAd(adSlot, listener);
        }
    }
}
