/*
 * Loads a banner ad on demand. loadBannerAd takes the first stored advert record that matches type
 * 2 and "banner". It wraps that record in an AdParamsBean together with this activity, its
 * context, the banner container and the tool-usage scene. It then hands the bean to the shared
 * AdCoordinator, which does the loading and drawing.
 */
package com.st.base.activity.hw;

import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.banner.BannerView;
import com.st.R;
import com.st.base.BaseCommonActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdPolicyManager;
import com.st.utils.ToastUtil;

public class HwBannerAdActivity extends BaseCommonActivity {

    private BannerView bannerView;
    private FrameLayout adContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hw_banner_ad;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The container must be looked up here before loadBannerAd runs, because its reference
        // travels in the params as the place the banner is drawn.
        adContainer = findViewById(R.id.banner_container);
    }

    /**
     * The View parameter lets a layout onClick attribute call this method; the method itself never
     * reads the view.
     */
    public void loadBannerAd(View view) {
        AdvMsgBean bean = AdDbHelper.searchFirstAdvertByType(2, "banner");
        ToastUtil.showLog("hw banner defaultAdvBean :" + bean);
        // With no matching record the method returns quietly, so nothing loads and nothing is
        // reported.
        if (bean == null) {
            return;
        }

        AdParamsBean advParams = new AdParamsBean
                .Builder()
                .setActivity(this)
                .setContext(mContext)
                .setModel(bean)
                .setContainer(adContainer)
                .setScene(AdPolicyManager.ShowScene.TOOL_USAGE)
                .build();

        // No callback is supplied, so this screen learns nothing of the outcome.
        AdCoordinator.get().loadAd(advParams, null);
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // 广告加载成功。
        }
        @Override
        public void onAdFailed(int errorCode) {
            // 广告加载失败。
        }
        @Override
        public void onAdOpened() {
            // 广告曝光。
        }
        @Override
        public void onAdClicked() {
            // 广告点击。
        }
        @Override
        public void onAdLeave() {
            // 广告使用户启动到其他应用的意图。
        }
        @Override
        public void onAdClosed() {
            // 广告关闭。
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
