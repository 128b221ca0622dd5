/*
 * Supplies the titles and screen classes of one demo menu. The two arrays run in parallel: each
 * title sits at the same index as the screen it labels, so both keep the same order and length.
 */
package com.st.base.activity.gdt;

import com.st.base.activity.DemoMenuActivity;

/** The 广点通 advert demo screens. */
public class GDTMainActivity extends DemoMenuActivity {

    @Override
    protected String[] titles() {
        return new String[]{"横幅广告", "插屏广告", "开屏广告"};
    }

    @Override
    protected Class<?>[] screens() {
        return new Class<?>[]{GDTBannerActivity.class, GDTInterstitialActivity.class, GDTSplashActivity.class};
    }
}
