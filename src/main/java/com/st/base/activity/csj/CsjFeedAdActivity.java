/*
 * Two handlers each clear the ad container and load one feed ad, built from the first stored
 * advert record of a fixed type with the tool-usage scene. Both handlers run the same load path.
 * The coordinator's current ad is released on destroy.
 */
package com.st.base.activity.csj;

import android.view.View;
import android.widget.FrameLayout;

import com.st.R;
import com.st.base.BaseCommonActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdLoadCallback;
import com.st.helper.ad.AdPolicyManager;
import com.st.utils.ToastUtil;

public class CsjFeedAdActivity extends BaseCommonActivity{

    private FrameLayout mAdContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cdj_feed_ad;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mAdContainer = findViewById(R.id.feed_container);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Image and video handlers share one body, so what gets loaded does not depend on which of
     * them ran.
     */
    public void loadImageFeedAd(View view){
        //清除原有广告
        mAdContainer.removeAllViews();
        //加载新广告
        loadFeedAd();
    }

    /**
     * Removing the old views first keeps only the newly loaded ad in the container.
     */
    public void loadVideoFeedAd(View view){
        //清除原有广告
        mAdContainer.removeAllViews();
        //加载新广告
        loadFeedAd();
    }

    /**
     * Returns without loading when no record exists; otherwise the container travels in the params
     * for the coordinator to fill, and onOver is left empty.
     */
    private void loadFeedAd() {
        AdvMsgBean defaultAdvBean = AdDbHelper.searchFirstAdvertByType(1);
        ToastUtil.showLog("csj feed defaultAdvBean :" + defaultAdvBean);
        if (defaultAdvBean == null) return;

        AdParamsBean csjParam = new AdParamsBean.Builder()
                .setActivity(this)
                .setContext(mContext)
                .setModel(defaultAdvBean)
                .setContainer(mAdContainer)
                .setScene(AdPolicyManager.ShowScene.TOOL_USAGE) // 工具使用场景
                .build();
        //加载信息流广告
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
