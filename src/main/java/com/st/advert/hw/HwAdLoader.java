/*
 * A single shared loader that builds the Huawei advert class for a config's type and starts it
 * with the caller's callback. It keeps the latest advert in mAdv so that pauseView and destroyView
 * reach it. destroyView drops the advert, which turns later calls into no-ops until the next load.
 */
package com.st.advert.hw;

import com.st.advert.hw.callbacks.HwAdBaseCallback;
import com.st.advert.hw.config.HwAdConfig;
import com.st.advert.hw.factory.AbstarctHWAdFacroty;
import com.st.advert.hw.factory.HwBannerAdv;
import com.st.advert.hw.factory.HwInterstitialAdv;
import com.st.advert.hw.factory.HwRewardAdv;
import com.st.advert.hw.factory.HwSplashAdv;
import com.st.utils.Lg;

/**
 * Loads a Huawei advert by its config's type: 1 splash, 2 reward video, 4 or 5 interstitial, 8 banner.
 * The last advert loaded follows pauseView and destroyView.
 */
public class HwAdLoader {

    private static final HwAdLoader INSTANCE = new HwAdLoader();

    private AbstarctHWAdFacroty mAdv;

    public static HwAdLoader get() {
        return INSTANCE;
    }

    public void loadAdv(HwAdConfig config, HwAdBaseCallback callback) {
        // A null config is only logged, and the callback hears nothing.
        if (config == null) {
            Lg.e("hw: 广告参数异常，暂不加载广告");
            return;
        }
        switch (config.getType()) {
            case 1:
                mAdv = new HwSplashAdv(config);
                break;
            case 2:
                mAdv = new HwRewardAdv(config);
                break;
            case 4:
            case 5:
                mAdv = new HwInterstitialAdv(config);
                break;
            case 8:
                mAdv = new HwBannerAdv(config);
                break;
            // Any other type, for example 3, sends -1 to the callback and returns before mAdv
            // changes, so pause and destroy still act on the previous advert.
            default:
                if (callback != null) {
                    callback.onError(-1, "广告类型异常");
                }
                return;
        }
        mAdv.loadCallback(callback);
    }

    public void pauseView() {
        if (mAdv != null) {
            mAdv.onPause();
        }
    }

    public void destroyView() {
        if (mAdv != null) {
            mAdv.onDestroy();
            mAdv = null;
        }
    }
}
