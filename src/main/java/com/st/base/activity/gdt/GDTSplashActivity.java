/*
 * Runs the launch-screen ad and closes the screen once the ad flow ends. initView finds the ad
 * container, a placeholder and a bottom content block, and initData starts the request. The
 * request goes through AdCoordinator.loadSplash with the record's times value and the APP_START
 * scene. The callback switches between the ad and the placeholder through showAdvView and
 * hideAdvView. Both end callbacks call finish(), as does a missing record, so this activity never
 * stays open after the flow ends.
 */
package com.st.base.activity.gdt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.st.R;
import com.st.base.AdBaseActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdPolicyManager;
import com.st.helper.ad.AdSpalshLoadCallback;

/**
 * Description:开屏广告统一处理
 */
public class GDTSplashActivity extends AdBaseActivity {

    /**
     * Render target handed to the splash request; shown or hidden by the visibility callbacks.
     */
    private FrameLayout mAdContainer;
    /**
     * Shown in place of the ad when the callback reports the ad is not shown.
     */
    private FrameLayout mPlaceHolderContainer;
    /**
     * Only hideAdvView changes this view, making it visible; showAdvView leaves it as the layout
     * set it.
     */
    private LinearLayout mBottomContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gdt_splash;
    }

    @Override
    protected void initView() {
        mAdContainer=findViewById(R.id.ad_container);
        mPlaceHolderContainer=findViewById(R.id.place_holder_container);
        mBottomContent=findViewById(R.id.ll_content);
    }

    @Override
    protected void initData() {
        testGDTSplashAd();
    }

    /**
     * 开机 非提前请求
     */
    protected void testGDTSplashAd(){
        // Takes the first stored advert of type 3. If there is none, nothing loads and the screen
        // closes; otherwise the callbacks below call finish().
        AdvMsgBean bean= AdDbHelper.searchFirstAdvertByType(3);
        if (bean != null) {
            // The ad is drawn into mAdContainer. The visibility callbacks decide whether it or the
            // placeholder is seen.
            AdParamsBean adParamsBean=new AdParamsBean.Builder()
                    .setActivity(mContext)
                    .setContext(mContext)
                    .setContainer(mAdContainer)
                    .setModel(bean)
                    .setScene(AdPolicyManager.ShowScene.APP_START)
                    .build();
            //开始请求判断展示逻辑
            AdCoordinator.get().loadSplash(adParamsBean, bean.getTimes(), new AdSpalshLoadCallback() {
                @Override
                public void onShowStatus(boolean isShow) {
                    // true shows the ad and hides the placeholder; false does the opposite and
                    // also reveals the bottom block.
                    if (isShow){
                        showAdvView();
                    }else {
                        hideAdvView();
                    }
                }

                @Override
                public void onGDTOver() {
                    // Both end callbacks close the screen.
                    finish();
                }

                @Override
                public void onOver() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    private void showAdvView(){
        // The null checks let these calls run safely even if a view id was not found in the
        // layout.
        if (mAdContainer!=null){
            mAdContainer.setVisibility(View.VISIBLE);
        }
        if (mPlaceHolderContainer!=null){
            mPlaceHolderContainer.setVisibility(View.GONE);
        }
    }

    private void hideAdvView(){
        if (mAdContainer!=null){
            mAdContainer.setVisibility(View.GONE);
        }
        if (mPlaceHolderContainer!=null){
            mPlaceHolderContainer.setVisibility(View.VISIBLE);
        }
        // No null check here, so this line relies on initView having found ll_content.
        mBottomContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }
}
