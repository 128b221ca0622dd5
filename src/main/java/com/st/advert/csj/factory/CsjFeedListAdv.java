package com.st.advert.csj.factory;

import android.os.Handler;
import android.os.Looper;

import com.st.advert.csj.adapter.LoadMoreRecyclerView;
import com.st.advert.csj.callbacks.CsjAdBaseCallback;
import com.st.advert.csj.callbacks.CsjFeedListCallback;
import com.st.advert.csj.config.CsjAdConfig;
import com.st.advert.csj.proxy.CsjNativeAdProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * CSJ feed list adverts (type 9): a batch of native adverts for a list.
 */
public class CsjFeedListAdv extends AbstarctCsjAdFacroty {

    private static final int AD_COUNT = 3;

    private CsjFeedListCallback mCallback;
    private LoadMoreRecyclerView mListView;

    public CsjFeedListAdv(CsjAdConfig config) {
        super(config);
    }

    public void setListView(LoadMoreRecyclerView listView) {
        mListView = listView;
    }

    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        if (mConfig == null || mConfig.getType() != 9) {
            return;
        }
        mPosId = mConfig.getPosId();
        if (callback instanceof CsjFeedListCallback) {
            mCallback = (CsjFeedListCallback) callback;
        }
        startLoad();
    }

    @Override
    public void onRelease() {
        mCallback = null;
        mListView = null;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected boolean catchError() {
        if (mConfig.getContext() == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
            }
            return true;
        }
        return false;
    }

    @Override
    protected void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<CsjNativeAdProxy> ads = new ArrayList<>();
            for (int i = 0; i < AD_COUNT; i++) {
                ads.add(new CsjNativeAdProxy());
            }
            if (mCallback != null) {
                mCallback.onFeedAdLoad(ads);
            }
        });
    }
}
