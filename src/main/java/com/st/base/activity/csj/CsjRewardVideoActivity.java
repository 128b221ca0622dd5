/*
 * Starts the coordinator's reward ad demo with this screen's context when its handler runs; the
 * completion callback does nothing, and the current ad is released on destroy.
 */
package com.st.base.activity.csj;

import android.view.View;

import com.st.R;
import com.st.base.BaseCommonActivity;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdLoadCallback;

public class CsjRewardVideoActivity extends BaseCommonActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_csj_reward_ad;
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

    public void loadRewardAd(View view) {
        AdCoordinator.get().loadRewardDemo(mContext, new AdLoadCallback() {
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
