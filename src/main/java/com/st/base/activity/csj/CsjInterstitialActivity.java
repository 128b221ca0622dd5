/*
 * Loads an interstitial ad on request from the main-page advert record rather than a type lookup,
 * tagged with the page-transition scene. The coordinator's current ad is released on destroy.
 */
package com.st.base.activity.csj;

import android.view.View;

import com.st.R;
import com.st.base.AdBaseActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdPolicyManager;
import com.st.utils.ToastUtil;

public class CsjInterstitialActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_csj_interstitial_ad;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Nothing happens without a record; mContext fills both the activity and the context slots,
     * and no container or callback is passed.
     */
    public void loadInterstitialAd(View view) {
        AdvMsgBean defaultAdvBean = AdDbHelper.searchMainPageAdvertBySite();
        ToastUtil.showLog("csj interstitial defaultAdvBean :" + defaultAdvBean);
        if (defaultAdvBean == null) return;

        AdParamsBean csjParam = new AdParamsBean.Builder()
                .setActivity(mContext)
                .setContext(mContext)
                .setModel(defaultAdvBean)
                .setScene(AdPolicyManager.ShowScene.PAGE_TRANSITION) // 页面切换场景
                .build();
        AdCoordinator.get().loadAd(csjParam, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //release
        AdCoordinator.get().releaseCurrentAd();
    }
}
