/*
 * Supplies the titles and screen classes of one demo menu. The arrays run in parallel, each title
 * at the same index as its screen, so adding a screen means adding to both.
 */
package com.st.base.activity.hw;

import com.st.base.activity.DemoMenuActivity;

/** The 华为 advert demo screens. */
public class HwMainActivity extends DemoMenuActivity {

    @Override
    protected String[] titles() {
        return new String[]{"横幅广告", "插屏广告", "激励视频广告"};
    }

    @Override
    protected Class<?>[] screens() {
        return new Class<?>[]{HwBannerAdActivity.class, HwInterstitialActivity.class, HwRewardVideoActivity.class};
    }
}
