package com.st.base.activity.hw;

import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.st.R;
import com.st.advert.hw.HWSdkInitHelper;
import com.st.advert.hw.HwAdLoader;
import com.st.advert.hw.callbacks.HwInterstitialCallback;
import com.st.base.AdBaseActivity;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.utils.ToastUtil;

/**
 * Demo screen that loads a Huawei interstitial straight through the HMS SDK and shows it as soon
 * as loading succeeds.
 */
public class HwInterstitialActivity extends AdBaseActivity {
    private InterstitialAd interstitialAd;
    private boolean mIsAdClicked = false;
    protected AdvMsgBean bean;
    private HwInterstitialCallback mCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hw_interstitial_ad;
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
     * Uses the main-page advert chosen by site and returns early when there is none. Its ad code
     * id becomes the slot id set below.
     */
    public void loadInterstitialAd(View view) {
        bean = AdDbHelper.searchMainPageAdvertBySite();
        ToastUtil.showLog("hw interstitial defaultAdvBean :" + bean);
        if (bean == null) {
            return;
        }

        // The SDK is initialised with the application context before the InterstitialAd is
        // created, so creation never runs against an uninitialised SDK.
        if (!HWSdkInitHelper.isInited()) {
            ToastUtil.showLog("loadInterstitialAd ------>华为SDK未初始化，正在进行初始化...");
            HWSdkInitHelper.initSdk(mContext.getApplicationContext());
        }

        //1.创建一个InterstitialAd对象，并监听广告事件。
        //  Create an InterstitialAd, and listen to ad events.
        interstitialAd = new InterstitialAd(this);

        //2.设置广告位ID。
        //  Set the ad ID.
        interstitialAd.setAdId(bean.getAdCodeId());
        //3.设置广告监听器。
        //  Set an ad listener.
        interstitialAd.setAdListener(adListener);
        //4.设置广告展示参数。
        //  Set ad parameters.
        AdParam adParam = new AdParam.Builder().build();
        //5.加载广告。
        //  Load an ad.
        interstitialAd.loadAd(adParam);
    }

    private AdListener adListener = new AdListener() {
        // Showing is triggered from this callback rather than right after loadAd, because loading
        // completes asynchronously.
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            //6.加载成功后，展示插屏广告。
            //  Display the interstitial ad.
            showInterstitial();
        }

        @Override
        public void onAdFailed(int errorCode) {
            //7.加载失败时触发。
            //  Called when the ad fails to load.
            if (mCallback != null) {
                mCallback.onError(errorCode, "");
            }
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            //8.当插屏广告被关闭时调用。
            //  Called when an interstitial ad is closed.
            if (mCallback != null) {
                mCallback.onAdClose();
            }
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            //9.当插屏广告被点击时调用。
            //  Called when an interstitial ad is clicked.
            if (mCallback != null) {
                mCallback.onAdClicked();
            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            //10.当插屏广告被打开时调用。
            //  Called when an interstitial ad is opened.
        }
    };

    /**
     * With nothing loaded it reports code 0 and an empty message, so a failed show reaches the
     * caller through the same onError path as a failed load.
     */
    private void showInterstitial() {
        //判断插屏广告是否加载成功。
        //Check whether the interstitial ad is successfully loaded.
        if (interstitialAd != null && interstitialAd.isLoaded()) {

            //展示广告。
            //Show the ad.
            interstitialAd.show(this);

        } else {
            // 广告加载失败。
            if (mCallback != null) {
                mCallback.onError(0, "");
            }
        }
    }

    /**
     * The shared HwAdLoader view is released after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HwAdLoader.get().destroyView();
    }
}
