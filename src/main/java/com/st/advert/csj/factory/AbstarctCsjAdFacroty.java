package com.st.advert.csj.factory;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.st.advert.csj.config.CsjAdConfig;

/**
 * Base of the CSJ adverts: startLoad reads the parameters, checks them and loads.
 */
public abstract class AbstarctCsjAdFacroty implements CsjAdvInterface {

    protected CsjAdConfig mConfig;
    protected String mPosId;
    protected TTAdNative mTTAdNative;

    public AbstarctCsjAdFacroty(CsjAdConfig config) {
        mConfig = config;
    }

    protected abstract void initParams();

    /** True when a parameter is missing (the callback has been told). */
    protected abstract boolean catchError();

    protected abstract void loadAd();

    protected void startLoad() {
        initParams();
        if (!catchError()) {
            loadAd();
        }
    }
}
