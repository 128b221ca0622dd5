/*
 * Splash screen that fills in the hooks of BaseSplashActivity: the layout, the launcher icon, the
 * views it binds and the pages it opens; the base class decides when each hook runs. Taps on the
 * policy or the agreement open the matching AppConfig URL in WebViewActivity, and goHomePage moves
 * on to NewMainActivity.
 */
package com.renbetia.haibatianqi.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renbetia.haibatianqi.AppConfig;
import com.renbetia.haibatianqi.R;
import com.hardlove.common.web.WebViewActivity;
import com.st.config.mmkv.MmkvMgr;
import com.st.helper.SecondAgreementHelper;
import com.st.ui.BaseSplashActivity;
import com.st.utils.statusbar.StatusBarUtils;

public class SplashActivity extends BaseSplashActivity {
    ImageView asAppIv;

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(this);
        // flAdContainer and flPlaceHolderContainer are inherited fields, and they are assigned
        // here from this screen's layout.
        flAdContainer = findViewById(R.id.fl_ad_container);
        flPlaceHolderContainer = findViewById(R.id.fl_place_holder_container);
        asAppIv = findViewById(R.id.as_iv_app);
    }

    @Override
    protected void showPolicyDialog() {
        // A dialog cannot be shown on a window that is finishing or already destroyed, so the
        // method returns early in those cases.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        // The "show_policy" flag is stored in MMKV before the first agreement dialog is displayed.
        MmkvMgr.get().setBooleanValue("show_policy", true);
        SecondAgreementHelper.showFirstAgreement(this,
                com.st.R.layout.advert_helper_dialog_agreement_01,
                com.st.R.mipmap.sansung);
    }

    @Override
    public void onPrivacyPolicyClick() {
        WebViewActivity.start(this, "隐私政策", AppConfig.PRIVACY_POLICY_URL);
    }

    @Override
    public void onUserAgreementClick() {
        WebViewActivity.start(this, "用户协议", AppConfig.USER_AGREEMENT_URL);
    }

    @Override
    protected void goHomePage() {
        readyGoThenKill(NewMainActivity.class);
    }

    @Override
    protected int getLauncherResId() {
        return R.mipmap.ic_launcher;
    }

    /**
     * Left empty: this screen adds no listeners of its own.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initMobPolicy() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
