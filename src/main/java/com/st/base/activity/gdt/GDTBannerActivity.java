/*
 * Shows a banner ad in this screen's container when the layout is ready, and again each time the
 * refresh handler runs. initData starts the first request. The advert record is looked up in the
 * local database and wrapped in an AdParamsBean together with the container and the TOOL_USAGE
 * scene. The request goes to the shared AdCoordinator, which is told to release its current ad
 * when the activity is destroyed.
 */
package com.st.base.activity.gdt;

import android.view.View;
import android.widget.FrameLayout;

import com.st.R;
import com.st.base.AdBaseActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdPolicyManager;
import com.st.utils.ToastUtil;

/**
 * Description:广点通 横幅 default
 */
public class GDTBannerActivity extends AdBaseActivity {

    /**
     * Found in initView and passed as the render target of every banner request, so it must be set
     * before initData runs.
     */
    private FrameLayout mBannerContainer;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gdt_banner;
    }

    @Override
    protected void initView() {
        mBannerContainer=findViewById(R.id.bannerContainer);
    }

    @Override
    protected void initData() {
        testGDTBannerAd();
    }

    /**
     * 横幅 非提前请求 展示场景：功能性页面
     */
    protected void testGDTBannerAd(){
        AdvMsgBean bannerAdv=AdDbHelper.searchBannerAdvertBySite();
        // With no stored banner record no request is made and the container is left as it was.
        if (bannerAdv == null) {
            return;
        }
        AdParamsBean adRequestParamsBean=new AdParamsBean.Builder()
                .setActivity(mContext)
                .setContext(mContext)
                .setModel(bannerAdv)
                .setContainer(mBannerContainer)
                .setScene(AdPolicyManager.ShowScene.TOOL_USAGE)
                .build();
        // A null callback means this screen gets no notice of when loading ends.
        AdCoordinator.get().loadAd(adRequestParamsBean,null);
    }

    /**
     * 重新加载横幅广告
     */
    public void reFreshBannerAd(View view){
        // The View argument is not used; each call repeats the database lookup and builds a fresh
        // request.
        testGDTBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtil.showLog("onDestroy(),releaseAd");
        // Releases after super.onDestroy so the coordinator drops the ad tied to this screen.
        AdCoordinator.get().releaseCurrentAd();
    }
}
