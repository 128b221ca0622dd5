/*
 * Lists the CSJ demo screens for DemoMenuActivity; each title's index matches the index of its
 * screen class in screens().
 */
package com.st.base.activity.csj;

import com.st.base.activity.DemoMenuActivity;

/** The 穿山甲 advert demo screens. */
public class CsjMainActivity extends DemoMenuActivity {

    @Override
    protected String[] titles() {
        return new String[]{"横幅广告", "Draw视频广告", "信息流广告", "信息流列表广告", "全屏视频广告", "插屏广告", "激励视频广告"};
    }

    @Override
    protected Class<?>[] screens() {
        // Keep this order in line with titles(), because the menu pairs the two arrays by
        // position.
        return new Class<?>[]{CsjBannerAdActivity.class, CsjDrawAdActivity.class, CsjFeedAdActivity.class, CsjFeedAdListActivity.class, CsjFullScreenAdActivity.class, CsjInterstitialActivity.class, CsjRewardVideoActivity.class};
    }
}
