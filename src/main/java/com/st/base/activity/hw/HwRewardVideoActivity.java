/*
 * Runs a rewarded-video demo from a button. loadRewardAd calls loadAd, which first checks that a
 * stored advert record of type 5 exists and then hands loading to AdCoordinator.loadRewardDemo
 * with an empty completion callback. rewardAdShow holds the HMS display step: it shows a loaded
 * RewardAd and forwards display errors and closing to the optional callback field. onDestroy
 * releases the view held by the shared HwAdLoader.
 */
package com.st.base.activity.hw;

import android.view.View;

import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.st.R;
import com.st.advert.hw.HwAdLoader;
import com.st.advert.hw.callbacks.HwAdBaseCallback;
import com.st.base.BaseCommonActivity;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdLoadCallback;

public class HwRewardVideoActivity extends BaseCommonActivity {

    private RewardAd rewardedAd;
    protected boolean mRewardVerifyStatus = false;
    protected HwAdBaseCallback callback;
    protected AdvMsgBean advertModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hw_reward_ad;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    /**
     * The View parameter lets a layout onClick attribute call this method; the view is not read.
     */
    public void loadRewardAd(View view) {
        loadAd();
    }

    private void loadAd() {
        // The record acts only as a gate. loadRewardDemo receives just this activity, while
        // advertModel keeps the latest lookup result.
        advertModel = AdDbHelper.searchFirstAdvertByType(5);
        if (advertModel == null) {
            return;
        }
        // onOver is left empty, so finishing the demo triggers nothing further on this screen.
        AdCoordinator.get().loadRewardDemo(this, new AdLoadCallback() {
            @Override
            public void onOver() {

            }
        });
    }

    /**
     * The isLoaded check means show runs only on an ad that has finished loading. Otherwise the
     * method does nothing and no callback fires.
     */
    private void rewardAdShow() {
        //判断激励广告是否加载成功。
        //Check whether the rewarded ad is successfully loaded.
        if (rewardedAd.isLoaded()) {
            //展示广告。
            //Show the ad.
            rewardedAd.show(this, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    //激励广告被打开时的回调。
                    //Callback when the rewarded ad is opened.
                }
                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    //激励广告展示错误的回调。
                    //Callback when an error occurs in displaying the rewarded ad.
                    if (callback != null) {
                        // The HMS error code is passed through with an empty message string.
                        callback.onError(errorCode, "");
                    }
                }
                @Override
                public void onRewardAdClosed() {
                    //激励广告关闭时的回调。
                    //Callback when the rewarded ad is closed.
                    if (callback != null) {
                        // Closing is forwarded only when a callback has been set; with a null
                        // callback the event is dropped.
                        callback.onAdClose();
                    }
                }
                @Override
                public void onRewarded(Reward reward) {
                    //返回用户的奖励内容。
                    //Return the user's reward content.

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // HwAdLoader is a singleton reached through get(), so its view is released here, when this
        // screen is destroyed.
        HwAdLoader.get().destroyView();
    }
}
