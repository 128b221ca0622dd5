/*
 * Interstitial ad callback adding show and dismiss notices to the base callbacks.
 */
package com.st.advert.hw.callbacks;

public interface HwInterstitialCallback extends HwAdBaseCallback {


    /**
     * 消息通知：广告展示
     */
    void onAdvShow();

    /**
     * 消息通知：插屏广告关闭
     */
    void onAdDismiss();
}
