package com.st.advert.hw.factory;

import android.util.Log;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.st.advert.hw.callbacks.HwAdBaseCallback;
import com.st.advert.hw.callbacks.HwBannerCallback;
import com.st.advert.hw.config.HwAdConfig;

import java.util.Locale;

/**
 * Banner ad for config type 8. It places a BannerView of the configured size inside the configured
 * container.
 */
public class HwBannerAdv extends AbstarctHWAdFacroty {

    private ViewGroup mAdContainer;

    private HwBannerCallback mCallback;

    private int width, height;

    private BannerView bannerView;


    public HwBannerAdv(HwAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(HwAdBaseCallback callback) {
        // A callback of another interface is ignored, and any earlier callback stays in place.
        if (callback instanceof HwBannerCallback) {
            this.mCallback = (HwBannerCallback) callback;
        }
        // With no config, the callback receives onAdSkip.
        if (mConfig == null) {
            if (mCallback != null) {
                mCallback.onAdSkip();
            }
            return;
        }
        //只处理横幅广告类型
        if (mConfig.getType() != 8) {
            return;
        }
        mPosId = mConfig.getPosId();
        //可以初始化广告
        startLoad();
    }

    @Override
    protected void initParams() {
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
        if (mConfig.getAdContainer() != null) {
            mAdContainer = mConfig.getAdContainer();
        }

        // Non-positive sizes are not copied, so the field keeps 0 or its earlier value. catchError
        // then rejects a 0.
        if (mConfig.getWidth() > 0) {
            width = mConfig.getWidth();
        }

        if (mConfig.getHeight() > 0) {
            height = mConfig.getHeight();
        }
    }

    @Override
    protected boolean catchError() {
        // Checks run in the order container, context, size, so only the first problem is reported.
        // Each failure sends onError then onAdSkip and returns true.
        if (mAdContainer == null) {
            if (mCallback != null) {
                mCallback.onError(0, "容器为null");
                mCallback.onAdSkip();
            }
            return true;
        }

        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        if (width == 0 || height == 0) {
            if (mCallback != null) {
                mCallback.onError(0, "广告尺寸异常，未设置尺寸");
                mCallback.onAdSkip();
            }
            return true;
        }

        return false;
    }

    @Override
    protected void loadAd() {
        // On reload, the previous BannerView is removed and destroyed first, so the container
        // never holds two banners.
        if (bannerView != null) {
            mAdContainer.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new BannerView(mContext);
        bannerView.setAdId(mPosId);
        BannerAdSize bannerAdSize = new BannerAdSize(width, height);
        bannerView.setBannerAdSize(bannerAdSize);
        mAdContainer.addView(bannerView);
        // The listener is attached before loadAd so the load result reaches it.
        bannerView.setAdListener(adListener);

        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
    }


    /**
     * Only a successful or failed load reaches the callback. Opens, clicks and closes are only
     * logged.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // Called when an ad is loaded successfully.
            Log.i("@@@", "Ad loaded.");

            if (mCallback != null) {
                mCallback.onAdvShow();
            }
        }

        @Override
        public void onAdFailed(int errorCode) {
            // Called when an ad fails to be loaded.
            Log.i("@@@", String.format(Locale.ROOT,"Ad failed to load with error code %d.", errorCode));
            if (mCallback != null) {
                mCallback.onError(errorCode, "");
            }
        }

        @Override
        public void onAdOpened() {
            // Called when an ad opens an overlay that covers the screen.
            Log.i("@@@", "Ad opened.");
        }

        @Override
        public void onAdClicked() {
            // Called when a user clicks an ad.
            Log.i("@@@", "Ad clicked.");
        }

        @Override
        public void onAdLeave() {
            // Called when a user has left the app.
            Log.i("@@@", "Ad Leave.");
        }

        @Override
        public void onAdClosed() {
            // Called when an ad in the overlay that covers the screen is closed.
            Log.i("@@@", "Ad closed.");
        }
    };

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // The banner leaves its container with the screen that showed it.
        if (bannerView != null) {
            mAdContainer.removeView(bannerView);
            bannerView.destroy();
            bannerView = null;
        }
    }

}
