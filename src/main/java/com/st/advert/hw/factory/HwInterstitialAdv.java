/*
 * Loads an interstitial ad for a config of type 4 or 5 and shows it as soon as the SDK reports it
 * loaded. loadCallback filters the config, records the placement id and calls the inherited
 * startLoad; initParams, catchError and loadAd are the overridden steps and share mContext,
 * mActivity and mPosId. SDK events reach the stored callback through one AdListener field.
 */
package com.st.advert.hw.factory;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.st.advert.hw.callbacks.HwAdBaseCallback;
import com.st.advert.hw.callbacks.HwInterstitialCallback;
import com.st.advert.hw.config.HwAdConfig;

public class HwInterstitialAdv extends AbstarctHWAdFacroty {

    private HwInterstitialCallback mCallback;

    private InterstitialAd interstitialAd;

    private boolean mHasShowDownloadActive = false;

    public HwInterstitialAdv(HwAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(HwAdBaseCallback callback) {
        if (mConfig == null) {
            if (mCallback != null) {
                mCallback.onAdSkip();
            }
            return;
        }

        //只处理类型 5 与 4 的插屏广告
        if (mConfig.getType() != 5 && mConfig.getType() != 4) {
            if (mCallback != null) {
                mCallback.onAdSkip();
            }
            return;
        }
        mPosId = mConfig.getPosId();
        if (callback instanceof HwInterstitialCallback) {
            this.mCallback = (HwInterstitialCallback) callback;
        }
        //可以初始化广告
        startLoad();

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Only drops the reference and calls no SDK cleanup; showInterstitial then does nothing
        // for a load that finishes afterwards.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    protected void initParams() {
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
    }

    @Override
    protected boolean catchError() {
        // Checks the context before the activity and stops at the first one missing, sending
        // onError with code 0 and then onAdSkip. A return of true means a value was missing.
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
                mCallback.onAdSkip();
            }
            return true;
        }

        if (mActivity == null) {
            if (mCallback != null) {
                mCallback.onError(0, "窗口类 Activity为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // Creates a new InterstitialAd on every call, replacing any earlier instance. The listener
        // is attached before loadAd so the load result reaches it.
        interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdId(mPosId);
        interstitialAd.setAdListener(adListener);
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }


    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // Shows the ad right away, then sends onAdvShow. The notice goes out even when the
            // guard in showInterstitial stops the show.
            super.onAdLoaded();
            showInterstitial();
            if (mCallback != null) {
                mCallback.onAdvShow();
            }
        }

        @Override
        public void onAdFailed(int errorcode) {
            if (mCallback != null) {
                mCallback.onError(errorcode, "");
            }
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (mCallback != null) {
                mCallback.onAdClose();
            }
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (mCallback != null) {
                mCallback.onAdClicked();
            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();

        }
    };

    /**
     * Shows nothing once onDestroy has cleared the ad, or before the SDK marks it loaded.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(mActivity);
        }
    }


}
