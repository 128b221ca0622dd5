/*
 * Loads a full-screen ad on request from the first stored advert record of its type, using the
 * tool-usage scene and no container. The coordinator's current ad is released when the activity is
 * destroyed.
 */
package com.st.base.activity.csj;

import android.view.View;

import com.st.R;
import com.st.base.AdBaseActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdLoadCallback;
import com.st.helper.ad.AdPolicyManager;
import com.st.utils.ToastUtil;

public class CsjFullScreenAdActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_csj_fullscreen_ad;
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
     * Returns without loading when no record exists. Otherwise the ad code id on the returned
     * record object is overwritten before the params are built, so the coordinator receives that
     * id instead of the stored one; onOver is left empty.
     */
    public void loadFullScreenAd(View view) {
        AdvMsgBean defaultAdvBean = AdDbHelper.searchFirstAdvertByType(6);
        ToastUtil.showLog("csj full defaultAdvBean :" + defaultAdvBean);
        if (defaultAdvBean == null) return;

        //mock 动态请求广告
        defaultAdvBean.setAdCodeId("YOUR_FULLSCREEN_CODE_ID");

        AdParamsBean csjParam = new AdParamsBean.Builder()
                .setActivity(this)
                .setContext(mContext)
                .setModel(defaultAdvBean)
                .setScene(AdPolicyManager.ShowScene.TOOL_USAGE) // 工具使用场景
                .build();
        AdCoordinator.get().loadAd(csjParam, new AdLoadCallback() {
            @Override
            public void onOver() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //release
        AdCoordinator.get().releaseCurrentAd();
    }
}
