/*
 * Supplies the titles and screen classes of one demo menu. The arrays run in parallel, four
 * entries each, and a title and its screen must share an index.
 */
package com.st.base.activity.ks;

import com.st.base.activity.DemoMenuActivity;

/** The 快手 advert demo screens. */
public class KsMainActivity extends DemoMenuActivity {

    @Override
    protected String[] titles() {
        return new String[]{"信息流广告", "全屏视频广告", "插屏广告", "激励视频广告"};
    }

    @Override
    protected Class<?>[] screens() {
        return new Class<?>[]{FeedSingleActivity.class, FullScreenAdActivity.class, InterstitialAdActivity.class, RewardVideoActivity.class};
    }
}
