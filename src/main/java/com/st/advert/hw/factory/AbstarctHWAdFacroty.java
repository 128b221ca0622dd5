/*
 * Base for the Huawei advert classes, holding the config and the values that initParams reads from
 * it. startLoad fixes the order: initParams fills the fields, catchError checks them and reports
 * any gap, and loadAd runs only if nothing is missing. onPause and onDestroy are the hooks that
 * HwAdLoader forwards to.
 */
package com.st.advert.hw.factory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.st.advert.hw.callbacks.HwAdBaseCallback;
import com.st.advert.hw.config.HwAdConfig;

/**
 * Base of the Huawei adverts: startLoad reads the parameters, checks them and loads.
 */
public abstract class AbstarctHWAdFacroty {

    protected HwAdConfig mConfig;
    protected String mPosId;
    protected Context mContext;
    protected FragmentActivity mActivity;

    public AbstarctHWAdFacroty(HwAdConfig config) {
        mConfig = config;
    }

    public abstract void loadCallback(HwAdBaseCallback callback);

    public abstract void onPause();

    public abstract void onDestroy();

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
