/*
 * Loads a splash ad of config type 1 into the given container and reports display, click, failure
 * and dismissal to the stored callback. loadCallback filters the config and calls the inherited
 * startLoad; initParams copies the container, context, activity, logo and full-screen flag,
 * catchError checks them, and loadAd builds the SplashView and starts the request. onPause and
 * onDestroy forward to the current view.
 */
package com.st.advert.hw.factory;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.st.R;
import com.st.advert.hw.callbacks.HwAdBaseCallback;
import com.st.advert.hw.callbacks.HwSplashCallback;
import com.st.advert.hw.config.HwAdConfig;

/**
 * <pre>
 *     desc   : 华为开屏广告
 * </pre>
 */

public class HwSplashAdv extends AbstarctHWAdFacroty {

    private HwSplashCallback mCallback;
    private SplashView splashView;

    private ViewGroup mContainer;
    private boolean mIsFullScreen;
    private int mLogoRes;

    //超时时间
    private static final int AD_TIMEOUT = 10 * 1000;
    private static final int MSG_AD_TIMEOUT = 1001;

    public HwSplashAdv(HwAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(HwAdBaseCallback callback) {
        if (callback instanceof HwSplashCallback) {
            this.mCallback = (HwSplashCallback) callback;
        }
        //只处理开屏广告类型，其他情况直接跳过
        if (mConfig == null || mConfig.getType() != 1) {
            if (mCallback != null) {
                mCallback.onAdSkip();
            }
            return;
        }
        mPosId = mConfig.getPosId();
        //可以初始化广告
        startLoad();
    }

    @Override
    public void onPause() {
        if (splashView != null) {
            splashView.pauseView();
        }
    }

    @Override
    public void onDestroy() {
        // destroyView is called, but the field keeps the view, so a later onPause still reaches
        // it.
        if (splashView != null) {
            splashView.destroyView();
        }
    }

    @Override
    protected void initParams() {
        if (mConfig.getAdContainer() != null) {
            mContainer = mConfig.getAdContainer();
        }
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
        if (mConfig.getLogoRes() > 0) {
            mLogoRes = mConfig.getLogoRes();
        }

        mIsFullScreen = mConfig.isFullScreen();
    }

    @Override
    protected boolean catchError() {
        if (mContainer == null) {
            if (mCallback != null) {
                mCallback.onError(0, "adContainer 为null");
            }
            return true;
        }
        if (mActivity == null) {
            if (mCallback != null) {
                mCallback.onError(0, "activity 为null");
            }
            return true;
        }
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
            }
            return true;
        }

        // Full screen needs a logo. Calling setFullScreen(true) without setLogoRes leaves mLogoRes
        // at 0, because initParams ignores values that are not positive, so this branch reports
        // the error.
        if (mIsFullScreen) {
            if (mLogoRes == 0) {
                if (mCallback != null) {
                    mCallback.onError(0, "请填充App的logo");
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // Locks the activity's current orientation before the view is created, so rotation during
        // the splash does not change it.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        AdParam adParam = new AdParam.Builder().build();

        splashView = new SplashView(mActivity);
        // The view is added only while the activity is not finishing, and removeAllViews clears
        // whatever the container held. The listener and load below run in either case.
        if (!mActivity.isFinishing()) {
            mContainer.removeAllViews();
            mContainer.addView(splashView);
        }

        splashView.setAdDisplayListener(adDisplayListener);
        splashView.setMediaNameResId(R.string.app_name);

        splashView.load(mPosId,//广告位id
                1,//屏幕方向：竖屏
                adParam,
                splashAdLoadListener);
    }


    private SplashView.SplashAdLoadListener splashAdLoadListener = new SplashView.SplashAdLoadListener() {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (mCallback != null) {
                mCallback.onError(errorCode, "");
            }
        }

        // Dismissal is reported as onAdSkip, the same signal used when the config is rejected.
        @Override
        public void onAdDismissed() {
            if (mCallback != null) {
                mCallback.onAdSkip();
            }
        }
    };

    private SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {
        @Override
        public void onAdShowed() {
            // Callback when an splash ad is display.
            if (mCallback != null) {
                mCallback.onShow();
            }
        }

        @Override
        public void onAdClick() {
            // Callback when an splash ad is clicked.
            if (mCallback != null) {
                mCallback.onAdClicked();
            }
        }
    };


}
