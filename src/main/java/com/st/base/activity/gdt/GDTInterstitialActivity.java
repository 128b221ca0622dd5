/*
 * Loads an interstitial ad on demand when the user triggers goLoadInterstitialAd. Nothing loads at
 * start, since initView and initData are empty. The advert record comes from the database and is
 * sent to AdCoordinator under the PAGE_TRANSITION scene, with no container. When the activity is
 * destroyed, the coordinator's current ad is released.
 */
package com.st.base.activity.gdt;

import android.view.View;

import com.st.R;
import com.st.base.AdBaseActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdLoadCallback;
import com.st.helper.ad.AdPolicyManager;

/**
 * Description:广点通 插屏 default
 */
public class GDTInterstitialActivity extends AdBaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gdt_interstitial;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 加载插屏 非提前请求
     */
    public void goLoadInterstitialAd(View view){
        // The View parameter is ignored; each trigger runs a new lookup and request.
        testGDTIntersitialAd();
    }


    /**
     * 插屏 非提前请求
     */
    protected void testGDTIntersitialAd(){
        AdvMsgBean interAdv=AdDbHelper.searchMainPageAdvertBySite();
        // A null record skips the request silently, so the trigger has no visible effect.
        if (interAdv!=null){
            // No container is set, unlike the banner and splash requests, so placement is left to
            // the coordinator.
            AdParamsBean adParamsBean=new AdParamsBean.Builder()
                    .setActivity(mContext)
                    .setContext(mContext)
                    .setModel(interAdv)
                    .setScene(AdPolicyManager.ShowScene.PAGE_TRANSITION)
                    .build();
            // onOver is empty, so the end of loading causes no action on this screen.
            AdCoordinator.get().loadAd(adParamsBean, new AdLoadCallback() {
                @Override
                public void onOver() {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the coordinator drops the ad tied to this screen.
        AdCoordinator.get().releaseCurrentAd();
    }
}
