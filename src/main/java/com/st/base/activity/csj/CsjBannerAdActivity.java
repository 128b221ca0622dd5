/*
 * Lets the user load one banner ad into a FrameLayout on demand, and releases the shared
 * coordinator's current ad when the screen is destroyed. The handler looks up a stored advert
 * record and wraps it with this activity, its context, the container and the tool-usage scene. It
 * then hands the result to AdCoordinator, and loads nothing when no record matches.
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
import com.st.helper.ad.AdPolicyManager;
import com.st.utils.ToastUtil;

public class CsjBannerAdActivity extends BaseCommonActivity {

    /**
     * Host view for the banner, assigned in initView, so loadBannerAd needs initView to have run
     * first.
     */
    private FrameLayout adContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_csj_banner_ad;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        adContainer = findViewById(R.id.banner_container);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Takes a View so it can act as a click handler; each call starts a new load into the same
     * container.
     */
    public void loadBannerAd(View view) {
        AdvMsgBean defaultAdvBean = AdDbHelper.searchFirstAdvertByType(2, "banner");
        ToastUtil.showLog("csj banner defaultAdvBean :" + defaultAdvBean);
        if (defaultAdvBean != null) {
            AdParamsBean csjParam = new AdParamsBean.Builder()
                    .setActivity(this)
                    .setContext(mContext)
                    .setModel(defaultAdvBean)
                    .setContainer(adContainer)
                    .setScene(AdPolicyManager.ShowScene.TOOL_USAGE) // 工具使用场景
                    .build();
            // A null callback means the caller gets no completion signal for this load.
            AdCoordinator.get().loadAd(csjParam, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //release
        AdCoordinator.get().releaseCurrentAd();
    }

}
