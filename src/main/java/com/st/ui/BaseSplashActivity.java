/*
 * Runs an abstract splash screen that waits for privacy-policy consent stored in MMKV, then loads
 * H5 tab data, fetches the advert list from the server, stores it with LitePal and shows a splash
 * ad before handing off to goHomePage. Control runs from initData through showPolicyDialog or
 * goNextPageWithStatus, then getH5TabData, onLoadFinished, a network check, an OAID lookup,
 * getAdFromServer and finally loadSplashAdvert. Every failure branch ends in goHomePage: no
 * network, a failed response, an error, an empty list, no type-3 record or a VIP user. The canJump
 * flag is shared by onPause, onResume and the GDT callbacks, so the jump home waits until the
 * activity is in the foreground. Back and Home keys are consumed while the splash is shown.
 */
package com.st.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.st.AdMultiDexApp;
import com.st.advert.hw.HwAdLoader;
import com.st.base.AdBaseActivity;
import com.st.base.TabH5LoadCallback;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.bean.StBannerBean;
import com.st.config.AdConfigInit;
import com.st.config.mmkv.MmkvMgr;
import com.st.db.AdDbHelper;
import com.st.helper.SecondAgreementHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdPolicyManager;
import com.st.helper.ad.AdSpalshLoadCallback;
import com.st.http.model.AdvDataBean;
import com.st.http.model.BaseModel;
import com.st.http.retrofit.AdvertApiServiceHelper;
import com.st.http.retrofit.BaseObserver;
import com.st.utils.AdRequestUtils;
import com.st.utils.NetworkUtil;
import com.st.utils.PackageUtil;
import com.st.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 启动闪屏类
 */
public abstract class BaseSplashActivity extends AdBaseActivity implements TabH5LoadCallback {
    /**
     * 闪屏广告显示容器
     */
    protected FrameLayout flAdContainer;
    /**
     * 闪屏目标页面显示容器
     */
    protected FrameLayout flPlaceHolderContainer;
    /**
     * Shows the stored ad tip. setAdTip only touches it when it is non-null and the tip is not
     * empty.
     */
    protected TextView adTipTv;


    /**
     * Mirrors the show_policy_agree flag. initData loads it and goNextPageWithStatus overwrites
     * it, and onLoadFinished uses it to decide whether initMobPolicy runs.
     */
    protected boolean isShowPricyDialogAgreed = false;

    /**
     * Loaded from the show_policy flag in initData.
     */
    protected boolean isPricyDialogShowed = false;

    /**
     * Works as a two-step gate for leaving the splash: the first signal only sets it to true, and
     * the second goes home. For example, if the ad finishes while the app is paused, onGDTOver
     * sees false and sets true; the next onResume then sees true and calls GDTGoHomePage, which
     * goes home.
     */
    protected boolean canJump = false;

    protected void setTabH5LoadCallback(TabH5LoadCallback tabH5LoadCallback) {
        mTabH5LoadCallback = tabH5LoadCallback;
    }

    /**
     * 资源加载
     */
    @Override
    protected void initData() {
        isPricyDialogShowed = MmkvMgr.get().getBooleanValue("show_policy");
        isShowPricyDialogAgreed = MmkvMgr.get().getBooleanValue("show_policy_agree");
        // Without stored agreement the subclass dialog runs. The flow continues when
        // goNextPageWithStatus is called, either by the subclass or from onActivityResult.
        if (!isShowPricyDialogAgreed) {
            showPolicyDialog();
        } else {
            goNextPageWithStatus(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
        // The HwAdLoader view is paused together with the activity and destroyed in onDestroy.
        HwAdLoader.get().pauseView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HwAdLoader.get().destroyView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume canJump is still false, so nothing happens here except arming the
        // flag.
        if (canJump) {
            GDTGoHomePage();
        }
        // 设置为 true, 保证 拉起应用再回来可以跳转下一页面
        canJump = true;
    }

    /**
     * Uses the same two-step check as onGDTOver. When called from onResume, canJump is already
     * true, so it goes straight home.
     */
    protected void GDTGoHomePage() {
        if (canJump) {
            goHomePage();
        } else {
            canJump = true;
        }
    }


    /**
     * 记录隐私政策同意状态并加载H5标签数据
     */
    public void goNextPageWithStatus(boolean status) {
        // Registers this activity as the TabH5LoadCallback before getH5TabData is requested.
        setTabH5LoadCallback(this);
        isShowPricyDialogAgreed = status;
        getH5TabData(AdConfigInit.mPkg);
    }

    @Override
    public void onLoadFinished(String notice) {
        // initMobPolicy runs only after agreement, but the ad flow below starts either way.
        if (isShowPricyDialogAgreed) {
            initMobPolicy();
        }
        shouldLoadAdvWithUserGranted();
    }

    protected void shouldLoadAdvWithUserGranted() {
        // With no network the ad fetch is skipped and the user goes straight home.
        if (NetworkUtil.isNetworkOk(mContext.getApplicationContext())) {
            updateAdvert();
        } else {
            goHomePage();
        }
    }

    /**
     * 请求广告数据
     */
    protected void updateAdvert() {
        // The OAID arrives asynchronously, so the server request is made inside its callback.
        PackageUtil.getOAID(BaseSplashActivity.this, s -> {
            getAdFromServer(s);
        });
    }

    protected void getAdFromServer(String oaid) {
        AdvertApiServiceHelper.getAdList(AdRequestUtils.get().initAdvParams(BaseSplashActivity.this, oaid),
                new BaseObserver<BaseModel<String>>(BaseSplashActivity.this) {
            @Override
            public void onNext(BaseModel<String> model) {
                if (model != null && model.isSuccess()) {
                    List<AdvDataBean> beans = AdRequestUtils.decrypt(model.getData());
                    // Old AdvMsgBean and StBannerBean rows are deleted before the empty check, so
                    // a successful but empty response also clears the stored ads.
                    LitePal.deleteAll(AdvMsgBean.class);
                    LitePal.deleteAll(StBannerBean.class);
                    if (beans == null || beans.isEmpty()) {
                        goHomePage();
                    } else {
                        List<StBannerBean> bannerList = new ArrayList<>();
                        List<AdvMsgBean> savedList = new ArrayList<>();
                        for (AdvDataBean bean : beans) {
                            // Entries of type 12 contribute their self-banner lists. Every other
                            // type is turned into one AdvMsgBean.
                            if (bean.getAdTypeId() != 12) {
                                AdvMsgBean advMsgBean = AdRequestUtils.get().transToDedaultAdvBean(bean);
                                savedList.add(advMsgBean);
                            } else {
                                List<StBannerBean> list = bean.getSelfBanner();
                                if (list != null && !list.isEmpty()) {
                                    bannerList.addAll(list);
                                }
                            }
                        }

                        if (!bannerList.isEmpty()) {
                            LitePal.saveAll(bannerList);
                        }
                        if (!savedList.isEmpty()) {
                            LitePal.saveAll(savedList);
                        }
                        // The version name is stored and the coordinator is initialised only after
                        // both saves, so the splash lookup runs against the newly saved rows.
                        MmkvMgr.get().setStrValue("version_name", AdConfigInit.mVersionName);
                        AdCoordinator.get().initialize();
                        loadSplashAdvert();
                    }
                } else {
                    goHomePage();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request error also ends in goHomePage, after the base observer has handled
                // it.
                super.onError(e);
                goHomePage();
            }
        });
    }

    /**
     * VIP status comes only from an AdMultiDexApp application. Any other Application type is
     * treated as non-VIP.
     */
    protected boolean isVipUser() {
        if (getApplication() instanceof AdMultiDexApp) {
            return ((AdMultiDexApp) getApplication()).checkIsVip();
        } else {
            return false;
        }
    }

    protected void loadSplashAdvert() {
        if (isVipUser()) {
            goHomePage();
        } else {
            // Uses the first stored advert of type 3. A null result means there is no splash ad,
            // so the user goes home.
            AdvMsgBean bean = AdDbHelper.searchFirstAdvertByType(3);
            if (bean != null) {
                setAdTip(bean);
                AdParamsBean params = new AdParamsBean.Builder()
                        .setActivity(mContext)
                        .setContext(mContext)
                        .setContainer(flAdContainer)
                        .setModel(bean)
                        .setScene(AdPolicyManager.ShowScene.APP_START)
                        .build();
                // bean.getTimes() is passed with the request. In the callback, onShowStatus swaps
                // the ad container and the placeholder, onGDTOver goes through the canJump gate,
                // and onOver goes home directly.
                AdCoordinator.get().loadSplash(params, bean.getTimes(), new AdSpalshLoadCallback() {
                    @Override
                    public void onShowStatus(boolean isShow) {
                        if (isShow) {
                            // A long toast repeats the ad tip while the ad is shown.
                            ToastUtil.showLong(false, bean.getAdTip());
                            showAdvView();
                        } else {
                            hideAdvView();
                        }
                    }

                    @Override
                    public void onGDTOver() {
                        if (canJump) {
                            goHomePage();
                        } else {
                            canJump = true;
                        }
                    }

                    @Override
                    public void onOver() {
                        goHomePage();
                    }
                });
            } else {
                goHomePage();
            }
        }
    }


    private void setAdTip(AdvMsgBean msg) {
        String tip = msg.getAdTip();
        if (adTipTv != null && ObjectUtils.isNotEmpty(tip)) {
            adTipTv.setVisibility(View.VISIBLE);
            adTipTv.setText(tip);
        }
    }

    /**
     * This class never assigns the two containers, so each one is null-checked before its
     * visibility is changed.
     */
    protected void showAdvView() {
        if (flAdContainer != null) {
            flAdContainer.setVisibility(View.VISIBLE);
        }
        if (flPlaceHolderContainer != null) {
            flPlaceHolderContainer.setVisibility(View.GONE);
        }
    }

    protected void hideAdvView() {
        if (flAdContainer != null) {
            flAdContainer.setVisibility(View.GONE);
        }
        if (flPlaceHolderContainer != null) {
            flPlaceHolderContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 初始化MobPolicy
     */
    protected abstract void initMobPolicy();

    /**
     * 显示隐私政策弹窗
     */
    protected abstract void showPolicyDialog();

    /**
     * Every exit path of the splash flow ends here.
     */
    protected abstract void goHomePage();

    protected abstract int getLauncherResId();

    public abstract void onUserAgreementClick();

    public abstract void onPrivacyPolicyClick();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 闪屏期间屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the event, so the default back handling never runs during
            // the splash.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only SAMSUNG_EXPERIENCE_CODE counts as agreement and is stored. Any other result for
        // SAMSUNG_REQUEST_CODE closes the splash screen.
        if (requestCode == SecondAgreementHelper.SAMSUNG_REQUEST_CODE) {
            if (resultCode == SecondAgreementHelper.SAMSUNG_EXPERIENCE_CODE) {
                MmkvMgr.get().setBooleanValue("show_policy_agree", true);
                goNextPageWithStatus(true);
            } else {
                finish();
            }
        }
    }
}
