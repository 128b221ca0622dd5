/*
 * Shared load path for the CSJ advert classes. A subclass's loadCallback calls loadFor, which
 * takes the position id from the config, keeps the callback when it fits and runs startLoad.
 * startLoad calls initParams, then catchError (usually lacks), and calls loadAd only when nothing
 * is missing. loadAd starts from slot(), which also sets mTTAdNative, and the SDK listeners report
 * through reportError and mCallback. onRelease clears mCallback, after which SDK results reach
 * nobody.
 */
package com.st.advert.csj.factory;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.st.advert.csj.CsjSdkInitHelper;
import com.st.advert.csj.callbacks.CsjAdBaseCallback;
import com.st.advert.csj.config.CsjAdConfig;

/**
 * Base of the CSJ adverts: startLoad reads the parameters, checks them and loads.
 */
public abstract class AbstarctCsjAdFacroty implements CsjAdvInterface {

    protected CsjAdConfig mConfig;
    protected String mPosId;
    protected TTAdNative mTTAdNative;
    /** The caller's callback, when it is one that the advert reports to; null after release. */
    protected CsjAdBaseCallback mCallback;

    public AbstarctCsjAdFacroty(CsjAdConfig config) {
        mConfig = config;
    }

    /** Reads the parameters that the advert keeps; none by default. */
    protected void initParams() {
    }

    /** True when a parameter is missing (the callback has been told). */
    protected abstract boolean catchError();

    protected abstract void loadAd();

    protected void startLoad() {
        initParams();
        if (!catchError()) {
            loadAd();
        }
    }

    /** Loads when the config is of one of the types; the callback is kept when it fits the advert. */
    protected void loadFor(CsjAdBaseCallback callback, boolean callbackFits, int... types) {
        // A null config loads nothing and tells no one, since there is no type to match and no
        // callback has been kept yet.
        if (mConfig == null) {
            return;
        }
        // Returns after the first matching type; a config type in none of the listed ones loads
        // nothing and reports no error.
        for (int type : types) {
            if (type == mConfig.getType()) {
                mPosId = mConfig.getPosId();
                // A callback of the wrong kind is not kept, so the advert still loads but
                // mCallback keeps its earlier value (null on a first load); for example, a splash
                // callback passed to CsjExpressAdv with type 6 hears nothing.
                if (callbackFits) {
                    mCallback = callback;
                }
                startLoad();
                return;
            }
        }
    }

    @Override
    public void onRelease() {
        mCallback = null;
    }

    /** True, with the callback told, when the config lacks its context, or the container or activity asked for. */
    protected boolean lacks(boolean container, boolean activity) {
        // Checks run in the order context, container, activity, and only the first missing one is
        // reported, with code 0; for example, a null context together with a null container
        // reports only the context.
        String error = mConfig.getContext() == null ? "上下文context 为null"
                : container && mConfig.getAdContainer() == null ? "容器为null"
                : activity && mConfig.getActivity() == null ? "上下文activity 为null" : null;
        if (error != null) {
            reportError(0, error);
        }
        return error != null;
    }

    protected void reportError(int code, String message) {
        if (mCallback != null) {
            mCallback.onError(code, message);
        }
    }

    /** The request for the config's code id and size; the SDK's loader for its context. */
    protected AdSlot.Builder slot() {
        // Creating the loader here is why each loadAd calls slot() before it touches mTTAdNative;
        // the config's width and height become the express view's accepted size.
        mTTAdNative = CsjSdkInitHelper.get().getAdManager().createAdNative(mConfig.getContext());
        return new AdSlot.Builder()
                .setCodeId(mPosId)
                .setExpressViewAcceptedSize(mConfig.getWidth(), mConfig.getHeight());
    }
}
