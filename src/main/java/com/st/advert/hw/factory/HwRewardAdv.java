/*
 * Loads a rewarded ad for a config of type 2 and shows it in the stored activity as soon as
 * loading succeeds. loadCallback stores the callback, filters the config and calls the inherited
 * startLoad, while initParams, catchError and loadAd supply the context, activity and placement
 * checks and the SDK request. Load failures, show failures and closing are forwarded to the
 * callback. The RewardAd instance is kept between loads until onDestroy clears it.
 */
package com.st.advert.hw.factory;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.st.advert.hw.callbacks.HwAdBaseCallback;
import com.st.advert.hw.callbacks.HwRewardCallback;
import com.st.advert.hw.config.HwAdConfig;

public class HwRewardAdv extends AbstarctHWAdFacroty {

    private HwRewardCallback mCallback;


    private RewardAd rewardedAd;

    private boolean mIsLoaded = false;
    private boolean mHasShowDownloadActive = false;


    public HwRewardAdv(HwAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(HwAdBaseCallback callback) {
        if (callback instanceof HwRewardCallback) {
            this.mCallback = (HwRewardCallback) callback;
        }
        // Without a config, the callback hears onAdSkip.
        if (mConfig == null) {
            if (mCallback != null) {
                mCallback.onAdSkip();
            }
            return;
        }
        //只处理激励视频广告类型
        if (mConfig.getType() != 2) {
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
    }

    @Override
    protected boolean catchError() {
        // The context is checked before the activity. The first missing one yields onError with
        // code 0 followed by onAdSkip, and true is returned.
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
                mCallback.onAdSkip();
            }
            return true;
        }

        if (mActivity == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文activity 为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // The ad is created on the first load only and reused afterwards, so its placement id is
        // the one set at that time. A later posId takes effect only after onDestroy has cleared
        // the ad.
        if (rewardedAd == null) {
            rewardedAd = new RewardAd(mActivity, mPosId);
        }
        RewardAdLoadListener adListener = new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                if (mCallback != null) {
                    mCallback.onError(errorCode, "");
                }
            }

            @Override
            public void onRewardedLoaded() {
                rewardAdShow();
                if (mCallback != null) {
                    mCallback.onAdvShow();
                }
            }
        };
        AdParam adParam = new AdParam.Builder().build();
        rewardedAd.loadAd(adParam, adListener);
    }

    private void rewardAdShow() {
        // Showing is attempted only after the SDK reports the ad as loaded, and not once onDestroy
        // has dropped it.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show(mActivity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {

                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    if (mCallback != null) {
                        mCallback.onError(errorCode, "");
                    }
                }

                @Override
                public void onRewardAdClosed() {
                    if (mCallback != null) {
                        mCallback.onAdClose();
                    }
                }

                @Override
                public void onRewarded(Reward reward) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the reference makes the next loadAd create a fresh RewardAd.
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }


    @Override
    public void onPause() {

    }
}
