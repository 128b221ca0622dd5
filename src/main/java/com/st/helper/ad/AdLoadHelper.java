/*
 * Routes one ad request to one of four SDK wrappers, first by the model's firm id and then by its
 * ad type id. Each show method initializes its SDK on demand, builds a config (mostly through
 * AdConfigInitMgr) and maps the SDK's events onto AdLoadCallback, or onto AdSpalshLoadCallback for
 * splash ads. loadAdv ends null or interval-blocked requests with onOver, stores the accepted bean
 * in activeParams, then dispatches. notifyAdDisplayed reads activeParams later, when an ad really
 * displays, to record the interval. Per-request AtomicBoolean flags for clicks, skips and reward
 * checks decide whether a given SDK event calls onOver. The HW new-interstitial path drives the
 * HMS InterstitialAd directly through a shared field.
 */
package com.st.helper.ad;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.st.advert.csj.CsjAdLoader;
import com.st.advert.csj.CsjSdkInitHelper;
import com.st.advert.csj.callbacks.CsjBannerCallback;
import com.st.advert.csj.callbacks.CsjFeedCallback;
import com.st.advert.csj.callbacks.CsjFullScreenCallback;
import com.st.advert.csj.callbacks.CsjInterstitialCallback;
import com.st.advert.csj.callbacks.CsjRewardCallback;
import com.st.advert.csj.callbacks.CsjSplashCallback;
import com.st.advert.csj.config.CsjAdConfig;
import com.st.advert.csj.util.CSJToast;
import com.st.advert.gdt.GDTAdLoader;
import com.st.advert.gdt.GDTSdkInitHelper;
import com.st.advert.gdt.callback.GDTBannerCallback;
import com.st.advert.gdt.callback.GDTInterstitialCallback;
import com.st.advert.gdt.callback.GDTRewardCallback;
import com.st.advert.gdt.callback.GDTSplashCallback;
import com.st.advert.gdt.config.GdtAdConfig;
import com.st.advert.hw.HWSdkInitHelper;
import com.st.advert.hw.HwAdLoader;
import com.st.advert.hw.callbacks.HwBannerCallback;
import com.st.advert.hw.callbacks.HwInterstitialCallback;
import com.st.advert.hw.callbacks.HwRewardCallback;
import com.st.advert.hw.callbacks.HwSplashCallback;
import com.st.advert.hw.config.HwAdConfig;
import com.st.advert.hw.util.HWToast;
import com.st.advert.ks.KsAdLoader;
import com.st.advert.ks.KsSdkInitHelper;
import com.st.advert.ks.callbacks.KsInterstitialAdCallback;
import com.st.advert.ks.callbacks.KsRewardVideoCallback;
import com.st.advert.ks.callbacks.KsSingleFeedCallback;
import com.st.advert.ks.callbacks.KsSplashCallback;
import com.st.advert.ks.factory.KsAdConfig;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.helper.AdvTimeHelper;
import com.st.permission.PermissionTimer;
import com.st.utils.Lg;
import com.st.utils.ToastUtil;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadHelper {

    /**
     * Holder idiom: the JVM initializes Holder, and so builds the single instance, only on the
     * first get() call. Class initialization runs once under the JVM's own locking, so no explicit
     * synchronization is needed.
     */
    private static class Holder{
        private static AdLoadHelper instance= new AdLoadHelper();
    }

    public static AdLoadHelper get(){ return Holder.instance; }

    /**
     * Private, so the Holder field is the only instance. All request state below (interstitialAd,
     * activeParams) is therefore shared by every caller.
     */
    private AdLoadHelper(){
    }

    /**
     * HMS interstitial of the most recent HW new-interstitial request. getAdListener assigns it
     * before loading, so showInterstitial, run from onAdLoaded, can find it. A newer request
     * replaces it, and showInterstitial always acts on whatever the field holds at that moment.
     */
    private InterstitialAd interstitialAd;
    /** 当前激活的广告参数，用于在广告真正展示时记录间隔 */
    private AdParamsBean activeParams;

    /**
     * Entry point, checked in this order. A null bean or model ends at once with onOver. An
     * interval block from AdvTimeHelper also ends with onOver, so a caller waiting for onOver can
     * proceed. Only then is activeParams replaced and the firm switch run. A firm id other than 1,
     * 2, 3 or 8 matches no case, so nothing loads and the callback is never called, although
     * activeParams has already been replaced.
     */
    public void loadAdv(AdParamsBean bean, AdLoadCallback callback){
        if(bean == null || bean.getModel() == null){
            if(callback != null) callback.onOver();
            return;
        }
        // The block decision rests entirely on the model. The log records the blocked ad type id
        // for tracing.
        if(AdvTimeHelper.shouldBlockLoad(bean.getModel())){
            Lg.d("AdLoadHelper", "interval blocked, type=" + bean.getModel().getAdTypeId());
            if(callback != null) callback.onOver();
            return;
        }
        // Stored before dispatch because display events arrive later on anonymous callbacks that
        // hold only the model; notifyAdDisplayed pairs them with this bean. It is one field, so it
        // always holds the last accepted request.
        activeParams = bean;
        int firmId = bean.getModel().getAdFirmId();
        // Example: firm id 2 with ad type 1 goes to loadGDTAdv. Its type 1 case calls
        // showGDTBannerAd with the bean's activity, model and container.
        switch (firmId){
            case 1://字节
                loadCsjAdv(bean,callback);
                break;
            case 2://广点通
                loadGDTAdv(bean,callback);
                break;
            case 3://快手
                loadKsAdv(bean,callback);
                break;
            case 8://华为
                loadHWAdv(bean,callback);
                break;
            default:
                break;
        }
    }

    /**
     * HW types: 3 is splash, 2 banner, 4 the HwAdLoader interstitial, 5 reward, and 8 the HMS
     * InterstitialAd path. Any other type does nothing and never calls the callback.
     */
    private void loadHWAdv(AdParamsBean bean, AdLoadCallback callback) {
        int adTypeId = bean.getModel().getAdTypeId();
        switch (adTypeId){
            case 3://开屏
                showHWSplashAd(bean,callback);
                break;
            case 2://banner
                showHWBannerAd(bean,callback);
                break;
            case 4:// 插屏
                showHWIntersitialAd(bean,callback);
                break;
            case 5:// 奖励视频
                showHWRewardAd(bean,callback);
                break;
            case 8:// 新插屏
                showHWNewIntersitialAd(bean,callback);
                break;
            default:
                break;
        }

    }

    /**
     * The widest mapping. Csj is the only firm with a feed case (type 1), and with Ks the only one
     * with full-screen video (type 6). Unmatched types silently do nothing, with no onOver.
     */
    private void loadCsjAdv(AdParamsBean bean, AdLoadCallback callback) {
        int adTypeId = bean.getModel().getAdTypeId();
        switch (adTypeId){
            case 3://开屏
                showTTSplashAd(bean,callback);
                break;
            case 2://banner
                showTTBannerAd(bean,callback);
                break;
            case 1://feed
                showTTFeedAd(bean,callback);
                break;
            case 4:// 插屏
                showTTIntersitialAd(bean,callback);
                break;
            case 6://全屏视频
                showTTFullScreenVideoAd(bean,callback);
                break;
            case 5:// 奖励视频
                showTTRewardAd(bean,callback);
                break;
            case 8:// 新插屏
                showTTNewIntersitialAd(bean,callback);
                break;
            default:
                break;
        }
    }

    /**
     * GDT feed (type 1) reuses the banner method, so feed and banner requests load the same banner
     * config. Types 6 and 8 have no case here and end without any callback.
     */
    private void loadGDTAdv(AdParamsBean bean, AdLoadCallback callback) {
        int adTypeId = bean.getModel().getAdTypeId();
        switch (adTypeId){
            case 3://开屏
                showGDTSplashAd(bean,callback);
                break;
            case 2://banner
                showGDTBannerAd(bean,callback);
                break;
            case 1://feed
                showGDTBannerAd(bean,callback);
                break;
            case 4:// 插屏
                showGDTIntersitialAd(bean,callback);
                break;
            case 5:// 奖励视频
                showGDTRewardAd(bean,callback);
                break;
            default:
                break;
        }
    }

    /**
     * Ks also sends feed (type 1) to the banner method, which loads through a single-feed
     * callback. Type 8 has no case and gets no callback.
     */
    private void loadKsAdv(AdParamsBean bean, AdLoadCallback callback) {
        int adTypeId = bean.getModel().getAdTypeId();
        switch (adTypeId){
            case 3://开屏
                showKsSplashAd(bean,callback);
                break;
            case 2://banner
                showKsBannerAd(bean,callback);
                break;
            case 1://feed
                showKsBannerAd(bean,callback);
                break;
            case 4:// 插屏
                showKsIntersitialAd(bean,callback);
                break;
            case 6://全屏视频
                showKsFullScreenVideoAd(bean,callback);
                break;
            case 5:// 奖励视频
                showKsRewardAd(bean,callback);
                break;
            default:
                break;
        }
    }

    /**
     * The bean-taking show methods from here on only unpack AdParamsBean fields and forward them
     * to the activity-taking overloads of the same name. All event handling lives in those
     * overloads.
     */
    private void showTTSplashAd(AdParamsBean bean, AdLoadCallback callback) {
        showTTSplashAd(bean.getActivity(),bean.getModel(),bean.getContainer(),callback);
    }

    private void showKsSplashAd(AdParamsBean bean, AdLoadCallback callback) {
        showKsSplashAd(bean.getActivity(),bean.getModel(),bean.getContainer(),callback);
    }

    /**
     * GDT and HW splash are the only forwards that also pass isFullMode and getResId, because
     * their config getters take both values.
     */
    private void showGDTSplashAd(AdParamsBean bean, AdLoadCallback callback) {
        showGDTSplashAd(bean.getActivity(),bean.getModel(),bean.getContainer(),bean.isFullMode(), bean.getResId(), callback);
    }

    private void showHWSplashAd(AdParamsBean bean, AdLoadCallback callback) {
        showHWSplashAd(bean.getActivity(),bean.getModel(),bean.getContainer(),bean.isFullMode(), bean.getResId(), callback);
    }

    private void showTTIntersitialAd(AdParamsBean bean, AdLoadCallback callback) {
        showTTIntersitialAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showTTNewIntersitialAd(AdParamsBean bean, AdLoadCallback callback) {
        showTTNewIntersitialAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showKsIntersitialAd(AdParamsBean bean, AdLoadCallback callback) {
        showKsIntersitialAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showGDTIntersitialAd(AdParamsBean bean, AdLoadCallback callback) {
        showGDTIntersitialAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showHWIntersitialAd(AdParamsBean bean, AdLoadCallback callback) {
        showHWIntersitialAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showHWNewIntersitialAd(AdParamsBean bean, AdLoadCallback callback) {
        showHWNewIntersitialAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showTTRewardAd(AdParamsBean bean, AdLoadCallback callback) {
        showTTRewardAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showKsRewardAd(AdParamsBean bean, AdLoadCallback callback) {
        showKsRewardAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showGDTRewardAd(AdParamsBean bean, AdLoadCallback callback) {
        showGDTRewardAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showHWRewardAd(AdParamsBean bean, AdLoadCallback callback) {
        showHWRewardAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showTTBannerAd(AdParamsBean bean, AdLoadCallback callback) {
        showTTBannerAd(bean.getActivity(),bean.getModel(),bean.getContainer(),callback);
    }

    private void showKsBannerAd(AdParamsBean bean, AdLoadCallback callback) {
        showKsBannerAd(bean.getActivity(),bean.getModel(),bean.getContainer(),callback);
    }

    private void showGDTBannerAd(AdParamsBean bean, AdLoadCallback callback) {
        showGDTBannerAd(bean.getActivity(),bean.getModel(),bean.getContainer(),callback);
    }

    private void showHWBannerAd(AdParamsBean bean, AdLoadCallback callback) {
        showHWBannerAd(bean.getActivity(),bean.getModel(),bean.getContainer(),callback);
    }

    private void showTTFeedAd(AdParamsBean bean, AdLoadCallback callback) {
        showTTFeedAd(bean.getActivity(),bean.getModel(),bean.getContainer(),callback);
    }

    private void showTTFullScreenVideoAd(AdParamsBean bean, AdLoadCallback callback) {
        showTTFullScreenVideoAd(bean.getActivity(),bean.getModel(),callback);
    }

    private void showKsFullScreenVideoAd(AdParamsBean bean, AdLoadCallback callback) {
        showKsFullScreenVideoAd(bean.getActivity(),bean.getModel(),callback);
    }

    /**
     * Convenience overload. It builds an AdParamsBean with the activity as both activity and
     * context and sets no full mode or resource id, so splash paths get whatever the builder
     * leaves there. The request then passes through the same null and interval checks as the bean
     * overload.
     */
    public void loadAdv(FragmentActivity act, AdvMsgBean bean, FrameLayout container, AdLoadCallback callback){
        AdParamsBean adParamsBean = new AdParamsBean.Builder().setActivity(act).setContext(act).setContainer(container).setModel(bean).build();
        loadAdv(adParamsBean,callback);
    }

    /**
     * 广告真正展示时记录间隔
     */
    private void notifyAdDisplayed(AdvMsgBean model, AdLoadCallback callback) {
        // With an active bean, the bridge receives both the request bean and the displaying model.
        // activeParams is null only before any loadAdv request has been accepted. In that case
        // only the interval is recorded, from the model.
        if (activeParams != null) {
            AdCallbackBridge.onAdDisplayed(activeParams, model);
        } else {
            AdvTimeHelper.recordIntervalShown(model);
        }
        // In this class onAdShow is reached only through this method. So the GDT interstitial, Ks
        // reward, Csj and Ks full-screen, and all splash paths never deliver onAdShow.
        if (callback != null) callback.onAdShow();
    }

    /**
     * Activity-based Csj mapping. It matches the bean-based one except that type 1 (feed) has no
     * case here.
     */
    private void loadCsjAdv(FragmentActivity act, AdvMsgBean model, FrameLayout container, AdLoadCallback callback){
        int adTypeId = model.getAdTypeId();
        switch (adTypeId){
            case 3://开屏
                showTTSplashAd(act,model,container,callback);
                break;
            case 2://banner
                showTTBannerAd(act,model,container,callback);
                break;
            case 4:// 插屏
                showTTIntersitialAd(act,model,callback);
                break;
            case 6://全屏视频
                showTTFullScreenVideoAd(act,model,callback);
                break;
            case 5:// 奖励视频
                showTTRewardAd(act,model,callback);
                break;
            case 8:// 新插屏
                showTTNewIntersitialAd(act,model,callback);
                break;
            default:
                break;
        }
    }
    /**
     * Activity-based GDT mapping covers only banner, interstitial and reward. Splash and feed
     * types fall to default with no callback.
     */
    private void loadGDTAdv(FragmentActivity act, AdvMsgBean model, FrameLayout container, AdLoadCallback callback){
        int adTypeId = model.getAdTypeId();
        switch (adTypeId){
            case 2://banner
                showGDTBannerAd(act,model,container,callback);
                break;
            case 4:// 插屏
                showGDTIntersitialAd(act,model,callback);
                break;
            case 5:// 奖励视频
                showGDTRewardAd(act,model,callback);
                break;
            default:
                break;
        }
    }
    /**
     * Activity-based Ks mapping covers banner, interstitial, full-screen video and reward, with no
     * splash or feed case.
     */
    private void loadKsAdv(FragmentActivity act, AdvMsgBean model, FrameLayout container, AdLoadCallback callback){
        int adTypeId = model.getAdTypeId();
        switch (adTypeId){
            case 2://banner
                showKsBannerAd(act,model,container,callback);
                break;
            case 4:// 插屏
                showKsIntersitialAd(act,model,callback);
                break;
            case 6://全屏视频
                showKsFullScreenVideoAd(act,model,callback);
                break;
            case 5:// 奖励视频
                showKsRewardAd(act,model,callback);
                break;
            default:
                break;
        }
    }
    /**
     * Here types 4 and 8 both go to the HMS new-interstitial path. In the bean-based mapping, type
     * 4 uses the HwAdLoader interstitial instead. Splash has no case.
     */
    private void loadHWAdv(FragmentActivity act, AdvMsgBean model, FrameLayout container, AdLoadCallback callback){
        int adTypeId = model.getAdTypeId();
        switch (adTypeId){
            case 2://banner
                showHWBannerAd(act,model,container,callback);
                break;
            case 8:// 新插屏
                showHWNewIntersitialAd(act,model,callback);
                break;
            case 4:// 插屏
                showHWNewIntersitialAd(act,model,callback);
                break;
            case 5:// 奖励视频
                showHWRewardAd(act,model,callback);
                break;
            default:
                break;
        }
    }



    /**
     * Csj splash. A null model returns without any callback. After init and the permission check,
     * the ad loads only when the callback is an AdSpalshLoadCallback; with any other callback type
     * nothing loads and nothing is called back. onShowStatus tracks visibility, and the flow ends
     * with onOver on timeout, skip or error.
     */
    private void showTTSplashAd(FragmentActivity act, AdvMsgBean model, FrameLayout container, AdLoadCallback callback){
        Lg.d("showTTSplashAd ------>start");
        Lg.d("showTTSplashAd,AdvMsgModel = "+model);

        if(model == null){
            return;
        }

        // Initialization is lazy and uses the application context. The app id and package name
        // come from whichever model first triggers it.
        if(!CsjSdkInitHelper.isInited()){
            Lg.e("showKsIntersitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(act.getApplicationContext(),model.getAdAppId(),model.getPackageName());
        }

        PermissionTimer.checkPermission(act);

        // Per-request guard against ending twice on skip. Trace: the first onAdSkip sees false,
        // calls onShowStatus(false) and onOver, then sets true. A second onAdSkip still reports
        // onShowStatus(false) but returns before onOver.
        AtomicBoolean isSkiped = new AtomicBoolean(false);
        if(callback instanceof AdSpalshLoadCallback){

            AdSpalshLoadCallback splashCallback = (AdSpalshLoadCallback)callback;

            // The activity is passed as both context and activity. The container is the view the
            // splash is placed in.
            CsjAdConfig config = AdConfigInitMgr.get().getCsjSplashConfig(act,act,container,model.getAdCodeId() ,model.getAdIndexId() );

            CsjAdLoader.get().loadAdv(config, new CsjSplashCallback() {
                @Override
                public void onTimeout() {
                    Lg.d("csj --->onTimeout()");


                    // Timeout ends the flow: visibility goes false, then onOver. It does not
                    // consult isSkiped.
                    if(splashCallback != null){
                        splashCallback.onShowStatus(false);
                        splashCallback.onOver();
                    }
                }

                // onAdTimeOver, onAdClicked and onAdClose only log. This splash ends only through
                // timeout, skip or error.
                @Override
                public void onAdTimeOver() {
                    Lg.d("csj --->onAdTimeOver()");

                }

                @Override
                public void onShow() {

                    if(splashCallback != null){
                        splashCallback.onShowStatus(true);
                    }
                }

                @Override
                public void onHide() {

                    if(splashCallback != null){
                        splashCallback.onShowStatus(false);
                    }
                }

                @Override
                public void onAdClicked(int direction) {
                    Lg.d("csj --->onAdClicked()");

                }

                @Override
                public void onAdSkip() {
                    Lg.d("csj --->onAdSkip()");
                    if(splashCallback != null){
                        splashCallback.onShowStatus(false);
                        if(isSkiped.get()) return;
                        splashCallback.onOver();
                    }
                    // The old value returned by getAndSet is ignored, so this acts as a plain set.
                    // It runs after onOver, so the first skip still gets through.
                    isSkiped.getAndSet(true);
                }

                @Override
                public void onAdClose() {
                    Lg.d("csj --->onAdClose()");

                }

                // An error shows a toast through CSJToast, reports visibility false, then calls
                // onOver. This branch does not check isSkiped, so an error after a skip delivers a
                // second onOver.
                @Override
                public void onError(int code, String message) {
                    Lg.d("csj --->onError ,code :"+code+" ,message :"+message);
                    CSJToast.showError(act.getApplicationContext(), code, message);

                    if(splashCallback != null){
                        splashCallback.onShowStatus(false);
                        splashCallback.onOver();
                    }
                }
            });

        }
    }

    /**
     * Ks splash follows the same guard pattern as Csj, with no permission check. Here onError is
     * routed through skip(), so errors and skips share the isSkiped guard.
     */
    private void showKsSplashAd(FragmentActivity act, AdvMsgBean model, FrameLayout container, AdLoadCallback callback){
        Lg.d("showKsSplashAd,AdvMsgModel = "+model);

        if(model == null){
            return;
        }

        if(!KsSdkInitHelper.isInited()){
            KsSdkInitHelper.initSdk(act.getApplicationContext(),model.getAdAppId(),model.getPackageName());
        }
        if(callback instanceof AdSpalshLoadCallback){
            AdSpalshLoadCallback splashCallback = (AdSpalshLoadCallback)callback;
            // Long.valueOf throws NumberFormatException for a null or non-numeric code id. That
            // exception escapes before anything loads and before any callback fires.
            long codeId = Long.valueOf(model.getAdCodeId());
            KsAdConfig config = AdConfigInitMgr.get().getKsSplashAdConfig(act,act,container,codeId ,model.getAdIndexId() );
            AtomicBoolean isSkiped = new AtomicBoolean(false);
            KsAdLoader.get().loadAdv(config,new KsSplashCallback(){

                @Override
                public void showAdvView() {
                    Lg.d("showAdvView()");
                    if(splashCallback != null){
                        splashCallback.onShowStatus(true);
                    }
                }

                @Override
                public void hideAdvView() {
                    Lg.d("hideAdvView()");
                    if(splashCallback != null){
                        splashCallback.onShowStatus(false);
                    }
                }

                @Override
                public void skip() {
                    Lg.d("skip()");
                    if(splashCallback != null){
                        splashCallback.onShowStatus(false);
                        if(isSkiped.get()) return;
                        splashCallback.onOver();
                    }
                    isSkiped.getAndSet(true);
                }

                // manualSkip delegates to skip(). skip() leaves the flag true in both of its
                // branches, so after this any later skip or error returns before onOver.
                @Override
                public void manualSkip() {
                    Lg.d("manualSkip()");
                    skip();
                    isSkiped.getAndSet(true);
                }


                @Override
                public void onAdClick() {
                    Lg.d("onAdClick()");

                }

                // Treating an error as a skip gives it the same single-onOver rule. Whichever of
                // skip, manualSkip or onError comes first ends the flow; the rest only report
                // visibility false.
                @Override
                public void onError(int code, String msg) {
                    Lg.d("onError(),code :"+code+" ; msg :"+msg);
                    skip();

                }
            });
        }
    }

    /**
     * GDT 广点通 开屏
     */
    private void showGDTSplashAd(FragmentActivity act, AdvMsgBean model, FrameLayout container, boolean isfullMode, int iconResId, AdLoadCallback callback){
        Lg.d("showGDTSplashAd ------>start");
        Lg.e("showGDTSplashAd ,AdvMsgModel = "+model);

        // A null model returns without any callback. Otherwise, as on the other splash paths, the
        // ad loads only when the callback is an AdSpalshLoadCallback.
        if(model == null){
            return;
        }

        if(!GDTSdkInitHelper.isInited()){
            GDTSdkInitHelper.initSdk(act.getApplicationContext(),model.getAdAppId());
        }

        AtomicBoolean isAdClicked = new AtomicBoolean(false);
        AtomicBoolean isSkiped = new AtomicBoolean(false);
        if(callback instanceof AdSpalshLoadCallback){

            AdSpalshLoadCallback splashCallback = (AdSpalshLoadCallback)callback;

            GdtAdConfig config = AdConfigInitMgr.get().getGDTSplashConfig(act,act,container,isfullMode, iconResId, model.getAdCodeId() ,model.getAdIndexId() );

            GDTAdLoader.get().loadAdv(config, new GDTSplashCallback() {
                @Override
                public void onAdClicked() {
                    Lg.d("gdt --->loadGDTSplash ,  onAdClicked()");
                    isAdClicked.getAndSet(true);
                }

                // Dismissal reports through onGDTOver, an end signal separate from onOver, while
                // skip and error use onOver. The caller's splash handler has to treat either
                // signal as an end.
                @Override
                public void onADDismissed() {
                    Lg.d("gdt --->loadGDTSplash ,  onADDismissed()");
                    if(splashCallback != null){
                        splashCallback.onGDTOver();
                    }
                }

                // Skip ends the splash with onOver without reporting a visibility change. The
                // onShowStatus(true) from onShow is not reset here.
                @Override
                public void onAdSkip() {
                    Lg.d("gdt --->loadGDTSplash ,  onAdSkip()");
                    isSkiped.getAndSet(true);
                    if(splashCallback != null){
                        splashCallback.onOver();
                    }
                }

                @Override
                public void onAdClose() {

                }

                // Errors go to Lg.error and end with onOver. Neither this branch nor onHide sets
                // onShowStatus to false.
                @Override
                public void onError(int code, String msg) {
                    Lg.error(code,msg);
                    if(splashCallback != null){
                        splashCallback.onOver();
                    }
                }

                @Override
                public void onADTick(long l) {
                    Lg.d("gdt --->loadGDTSplash ,  onADTick() : " + l);
                }

                @Override
                public void onADLoaded(long l) {
                    Lg.d("gdt --->loadGDTSplash ,  onADLoaded(): " + l);
                }

                @Override
                public void onShow() {
                    Lg.d("gdt --->loadGDTSplash ,  onShow()");
                    if(splashCallback != null){
                        splashCallback.onShowStatus(true);
                    }
                }

                @Override
                public void onHide() {
                    Lg.d("gdt --->loadGDTSplash ,  onHide()");

                }
            });

        }
    }

    /**
     * HW splash, with no start logging and no permission check. Unlike Csj, the skip guard also
     * covers onError: the first of onAdSkip or onError calls onOver and sets isSkiped, so the
     * other returns early. Timeout still ends unconditionally.
     */
    private void showHWSplashAd(FragmentActivity act, AdvMsgBean model, FrameLayout container, boolean isfullMode, int iconResId, AdLoadCallback callback){
        if(model == null){
            return;
        }
        if(!HWSdkInitHelper.isInited()){
            HWSdkInitHelper.initSdk(act.getApplicationContext());
        }
        if(callback instanceof AdSpalshLoadCallback){
            AdSpalshLoadCallback splashCallback = (AdSpalshLoadCallback)callback;

            HwAdConfig config = AdConfigInitMgr.get().getHWSplashConfig(act,act,container,isfullMode, iconResId, model.getAdCodeId() ,model.getAdIndexId() );

            AtomicBoolean isSkiped = new AtomicBoolean(false);
            HwAdLoader.get().loadAdv(config, new HwSplashCallback() {
                @Override
                public void onTimeout() {
                    Lg.d("csj --->onTimeout()");
                    if(splashCallback != null){
                        splashCallback.onShowStatus(false);
                        splashCallback.onOver();
                    }
                }

                @Override
                public void onAdTimeOver() {
                    Lg.d("csj --->onAdTimeOver()");

                }

                @Override
                public void onShow() {

                    if(splashCallback != null){
                        splashCallback.onShowStatus(true);
                    }
                }

                @Override
                public void onHide() {

                    if(splashCallback != null){
                        splashCallback.onShowStatus(false);
                    }
                }

                @Override
                public void onAdClicked() {
                    Lg.d("csj --->onAdClicked()");

                }

                @Override
                public void onAdSkip() {
                    Lg.d("csj --->onAdSkip()");
                    if(splashCallback != null){
                        splashCallback.onShowStatus(false);
                        if(isSkiped.get()) return;
                        splashCallback.onOver();
                    }
                    isSkiped.getAndSet(true);
                }

                @Override
                public void onAdClose() {
                    Lg.d("csj --->onAdClose()");

                }

                // Trace for onAdSkip then onError: the skip sees false, calls onOver and sets
                // true. The error still shows its HWToast and onShowStatus(false), then returns
                // before onOver.
                @Override
                public void onError(int code, String message) {
                    Lg.d("csj --->onError ,code :"+code+" ,message :"+message);
                    HWToast.showError(act.getApplicationContext(), code, message);

                    if(splashCallback != null){
                        splashCallback.onShowStatus(false);
                        if(isSkiped.get()) return;
                        splashCallback.onOver();
                    }
                    isSkiped.getAndSet(true);
                }
            });

        }
    }

    /**
     * The flow ends through onAdDismiss or an error. onAdClose just logs, and a click suppresses
     * the later onOver on dismiss, so a clicked ad never calls onOver on this path.
     */
    private void showTTIntersitialAd(FragmentActivity act, AdvMsgBean model, AdLoadCallback callback){
        // A null model returns before init, so the caller receives no callback at all in that
        // case.
        Lg.d("showTTIntersitialAd ------>start");
        Lg.d("showTTIntersitialAd,AdvMsgModel = "+model);
        if(model == null){
            return;
        }

        if(!CsjSdkInitHelper.isInited()){
            Lg.e("showKsIntersitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(act.getApplicationContext(),model.getAdAppId(),model.getPackageName());
        }

        // Created per request, so a click on one interstitial cannot suppress another request's
        // onOver.
        AtomicBoolean isAdClicked = new AtomicBoolean(false);

        CsjAdConfig config = AdConfigInitMgr.get().getCsjInterstitialConfig(act,act,model.getAdCodeId() ,model.getAdIndexId() );

        CsjAdLoader.get().loadAdv(config, new CsjInterstitialCallback() {
            @Override
            public void onAdDismiss() {
                Lg.d("onAdDismiss()");
                if(isAdClicked.get()) return;
                if(callback != null) callback.onOver();
            }

            @Override
            public void onAdvShow() {
                // The interval is recorded and onAdShow delivered through notifyAdDisplayed first.
                // Only then is the model's tip shown as a long toast.
                notifyAdDisplayed(model, callback);
                ToastUtil.showLong(true,model.getAdTip());
            }
            @Override
            public void onAdClicked(int direction) {
                Lg.d("onAdClicked()");
                isAdClicked.set(true);
            }
            @Override
            public void onAdSkip() {
                Lg.d("onAdSkip()");

            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose()");
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code,message);
                if(callback != null) callback.onOver();
            }
        });
    }

    /**
     * Unlike showTTIntersitialAd, close also calls onOver. An unclicked ad that fires
     * both onAdDismiss and onAdClose delivers onOver twice.
     */
    private void showTTNewIntersitialAd(FragmentActivity act, AdvMsgBean model, AdLoadCallback callback){
        Lg.d("showTTIntersitialAd ------>start");
        Lg.d("showTTIntersitialAd,AdvMsgModel = "+model);
        if(model == null){
            return;
        }

        if(!CsjSdkInitHelper.isInited()){
            Lg.e("showKsIntersitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(act.getApplicationContext(),model.getAdAppId(),model.getPackageName());
        }

        AtomicBoolean isAdClicked = new AtomicBoolean(false);

        // Uses the new-interstitial config getter, but the same CsjInterstitialCallback type as
        // showTTIntersitialAd.
        CsjAdConfig config = AdConfigInitMgr.get().getCsjNewIntersitialConfig(act,act,model.getAdCodeId() ,model.getAdIndexId() );
        CsjAdLoader.get().loadAdv(config, new CsjInterstitialCallback() {
            @Override
            public void onAdDismiss() {
                Lg.d("onAdDismiss()");
                // After a click, dismiss returns early. onAdClose below still calls onOver, so a
                // clicked new interstitial can still end through close.
                if(isAdClicked.get()) return;
                if(callback != null) callback.onOver();
            }

            @Override
            public void onAdvShow() {
                notifyAdDisplayed(model, callback);
                ToastUtil.showLong(true,model.getAdTip());
            }
            @Override
            public void onAdClicked(int direction) {
                Lg.d("onAdClicked()");
                isAdClicked.set(true);
            }
            @Override
            public void onAdSkip() {
                Lg.d("onAdSkip()");

            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose()");
                if(callback != null) callback.onOver();
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code,message);
                if(callback != null) callback.onOver();
            }
        });
    }

    /**
     * 快手 插屏
     * @param act
     * @param model
     * @param callback
     */
    private void showKsIntersitialAd(FragmentActivity act, AdvMsgBean model, AdLoadCallback callback){
        // Ends through onAdManualClosed when no click happened, or an error. The code id
        // must parse as a long, or Long.valueOf throws before loading.
        Lg.d("showKsIntersitialAd,AdvMsgModel = "+model);
        if(model == null){
            return;
        }

        if(!KsSdkInitHelper.isInited()){
            KsSdkInitHelper.initSdk(act.getApplicationContext(),model.getAdAppId(),model.getPackageName());
        }

        AtomicBoolean isAdClicked = new AtomicBoolean(false);
        Long codeId = Long.valueOf(model.getAdCodeId());

        // The Ks interstitial config takes the activity once, the parsed code id and the index id,
        // with no container.
        KsAdConfig config = AdConfigInitMgr.get().getKsInterstitialAdConfig(act,codeId,model.getAdIndexId() );

        KsAdLoader.get().loadAdv(config, new KsInterstitialAdCallback() {
            @Override
            public void onAdManualClosed() {
                Lg.d("onAdManualClosed()");
                if(isAdClicked.get()) return;
                if(callback != null) callback.onOver();
            }

            @Override
            public void onAdShow() {
                // Interval recording and the tip toast happen on onAdShow. onAdPlayStart,
                // onAdPlayEnd and onSkip only log and never end the flow.
                notifyAdDisplayed(model, callback);
                ToastUtil.showLong(true,model.getAdTip());
                Lg.d("onAdShow()");
            }

            @Override
            public void onAdPlayStart() {
                Lg.d("onAdPlayStart()");

            }

            @Override
            public void onAdPlayEnd() {
                Lg.d("onAdPlayEnd()");

            }

            @Override
            public void onSkip() {
                Lg.d("onSkip()");

            }

            /**
             * 点击
             */
            @Override
            public void onAdClick() {
                isAdClicked.set(true);
                Lg.d("onAdClick()");
            }

            @Override
            public void onError(int code, String msg) {
                Lg.e("onError(),code :"+code+" ; msg :"+msg);
                if(callback != null) callback.onOver();
            }
        });
    }


    /**
     * 广点通 插屏
     * @param act
     * @param model
     * @param callback
     */
    private void showGDTIntersitialAd(FragmentActivity act, AdvMsgBean model, AdLoadCallback callback){
        // This path never calls notifyAdDisplayed, so no interval is recorded and onAdShow never
        // fires. The tip shows on render success, and onAdClose or an error leads to onOver.
        Lg.d("showGDTIntersitialAd ------>start");
        Lg.e("showGDTIntersitialAd,AdvMsgModel = "+model);
        if(model == null){
            return;
        }

        if(!GDTSdkInitHelper.isInited()){
            GDTSdkInitHelper.initSdk(act.getApplicationContext(),model.getAdAppId());
        }

        // The activity serves as both context and activity. There is no click flag here, so every
        // close ends with onOver.
        GdtAdConfig config = AdConfigInitMgr.get().getGDTInterstitialConfig(act,act,model.getAdCodeId() ,model.getAdIndexId() );
        GDTAdLoader.get().loadAdv(config, new GDTInterstitialCallback() {
            @Override
            public void onAdClicked() {
                Lg.d("onAdClicked");
            }

            @Override
            public void onADLeftApplication() {
                Lg.d("onADLeftApplication");
            }


            @Override
            public void onAdSkip() {
                Lg.d("onAdSkip");
            }



            @Override
            public void onRenderSuccess() {
                Lg.d("onRenderSuccess");
                ToastUtil.showLong(true,model.getAdTip());
            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose");
                if(callback != null) callback.onOver();
            }
            @Override
            public void onError(int code, String msg) {
                Lg.error(code, msg);
                if(callback != null) callback.onOver();
            }
        });
        // Logged as soon as loadAdv returns. Outcome events are delivered later through the
        // callback.
        Lg.d("showGDTIntersitialAd ------>end");
    }

    /**
     * HwAdLoader interstitial, shaped like showTTNewIntersitialAd. A click suppresses onOver on
     * dismiss, but onAdClose always calls it. An unclicked ad that fires both dismiss and close
     * delivers onOver twice.
     */
    private void showHWIntersitialAd(FragmentActivity act, AdvMsgBean model, AdLoadCallback callback){
        if (model == null) return;

        if (!HWSdkInitHelper.isInited()) {
            Lg.e("showHwIntersitialAd ------>华为SDK未初始化，正在进行初始化...");
            HWSdkInitHelper.initSdk(act.getApplicationContext());
        }

        AtomicBoolean isAdClicked = new AtomicBoolean(false);
        HwAdConfig config = AdConfigInitMgr.get().getHwInterstitialConfig(act,act,model.getAdCodeId() ,model.getAdIndexId() );
        HwAdLoader.get().loadAdv(config, new HwInterstitialCallback() {
            @Override
            public void onAdDismiss() {
                Lg.d("onAdDismiss()");
                if(isAdClicked.get()) return;
                if(callback != null) callback.onOver();
            }

            @Override
            public void onAdvShow() {
                notifyAdDisplayed(model, callback);
                ToastUtil.showLong(true,model.getAdTip());
            }
            @Override
            public void onAdClicked() {
                Lg.d("onAdClicked()");
                isAdClicked.set(true);
            }
            @Override
            public void onAdSkip() {
                Lg.d("onAdSkip()");

            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose()");
                if(callback != null) callback.onOver();
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code,message);
                if(callback != null) callback.onOver();
            }
        });
    }

    /**
     * Unlike the other HW paths, this bypasses HwAdLoader and AdConfigInitMgr and uses the HMS
     * InterstitialAd directly, after the same SDK init. getAdListener also assigns the field, so
     * this assignment stores the same object.
     */
    private void showHWNewIntersitialAd(FragmentActivity act, AdvMsgBean model, AdLoadCallback callback){
        if (model == null) return;

        if (!HWSdkInitHelper.isInited()) {
            Lg.e("showHwIntersitialAd ------>华为SDK未初始化，正在进行初始化...");
            HWSdkInitHelper.initSdk(act.getApplicationContext());
        }

        AtomicBoolean isAdClicked = new AtomicBoolean(false);
        interstitialAd = getAdListener(act,callback, isAdClicked, model);
    }

    /**
     * Creates the ad, sets its id from the model's code id, attaches the listener, starts loading
     * and returns the ad. onAdLoaded shows it at once through showInterstitial, and onAdOpened
     * records the display. onAdFailed and onAdClosed end with onOver. Close calls onOver whether
     * or not a click set the flag.
     */
    private InterstitialAd getAdListener(FragmentActivity act, AdLoadCallback mCallback, AtomicBoolean isAdClicked, AdvMsgBean bean) {
        // Assigned to the field before loadAd, so showInterstitial, which reads the field, sees
        // this ad when onAdLoaded fires.
        interstitialAd = new InterstitialAd(act);
        interstitialAd.setAdId(bean.getAdCodeId());
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showInterstitial(act, mCallback);
            }

            @Override
            public void onAdFailed(int errorCode) {
                if(mCallback != null){
                    mCallback.onOver();
                }
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if(mCallback != null){
                    mCallback.onOver();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                isAdClicked.set(true);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                notifyAdDisplayed(bean, mCallback);
            }
        };
        interstitialAd.setAdListener(adListener);
        // Every load uses a default AdParam with no extra options.
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        return interstitialAd;
    }


    /**
     * Shows the ad only when the field holds one that reports loaded. Otherwise it does nothing,
     * and no onOver follows from here.
     */
    private void showInterstitial(FragmentActivity act, AdLoadCallback callback) {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show(act);
            }
        }
    }


    /**
     * Csj reward. A close leads to onOver only when the last onRewardVerify reported true;
     * otherwise the user sees a toast and the callback never ends. Errors only toast, so an error
     * gives the caller no onOver from this path.
     */
    private void showTTRewardAd(FragmentActivity act, AdvMsgBean advMsgBean, AdLoadCallback callback){

        if(!CsjSdkInitHelper.isInited()){
            Lg.e("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(act.getApplicationContext(),advMsgBean.getAdAppId(),advMsgBean.getPackageName());
        }

        CsjAdConfig config = AdConfigInitMgr.get().getCsjRewardConfig(act,act,advMsgBean.getAdCodeId() ,advMsgBean.getAdIndexId() );
        // Starts false, so a close with no verify event counts as unrewarded.
        AtomicBoolean rewardVerifyStatus = new AtomicBoolean(false);

        CsjAdLoader.get().loadAdv(config, new CsjRewardCallback(){

            @Override
            public void onVideoComplete() {
                Lg.d("csj --->onVideoComplete()");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                String rewardInfo = "verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                Lg.d("csj ---> onRewardVerify() :"+rewardInfo);
                // The flag follows what the event said, so a refused reward does not reach onOver
                // on close.
                rewardVerifyStatus.set(rewardVerify);
            }

            // The display is recorded when the video shows, whether or not the reward is granted
            // later.
            @Override
            public void onAdvShow() {
                notifyAdDisplayed(advMsgBean, callback);
                ToastUtil.showLong(true,advMsgBean.getAdTip());
            }
            @Override
            public void onAdClicked(int direction) {
                Lg.d("csj --->onAdClicked()");
            }
            @Override
            public void onAdSkip() {
                Lg.d("csj --->onAdSkip()");

            }

            @Override
            public void onAdClose() {
                Lg.d("csj --->onAdClose()");

                // Trace: verify(true) then close calls onOver. verify(false), or no verify event
                // at all, then close shows the toast and returns without onOver.
                if(rewardVerifyStatus.get()){
                    if(callback != null) callback.onOver();
                }else{
                    ToastUtil.s(act, "抱歉，视频未播放完，暂时无法获取到奖励");
                }
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code,"csj --->onError()"+message);
                ToastUtil.s(act,"抱歉，视频播放异常："+message);
            }
        });

    }

    /**
     * Ks reward. The code id must parse as a long, as on the other Ks paths. This path never calls
     * notifyAdDisplayed, so no interval is recorded and onAdShow is never delivered. The tip toast
     * is shown on play start instead.
     */
    private void showKsRewardAd(FragmentActivity act, AdvMsgBean advMsgBean,AdLoadCallback callback){
        if(!KsSdkInitHelper.isInited()){
            KsSdkInitHelper.initSdk(act.getApplicationContext(),advMsgBean.getAdAppId(),advMsgBean.getPackageName());
        }
        AtomicBoolean rewardVerifyStatus = new AtomicBoolean(false);
        // showKsFullScreenVideoAd calls the same config getter with the same false argument. The
        // two paths load identically configured ads and differ only in how close is handled.
        KsAdConfig config = AdConfigInitMgr.get().getKsRewardAdConfig(act,false,Long.valueOf(advMsgBean.getAdCodeId()),advMsgBean.getAdIndexId() );
        KsAdLoader.get().loadAdv(config, new KsRewardVideoCallback() {
            @Override
            public void onClose() {
                Lg.d("onClose()");
                if(rewardVerifyStatus.get()){
                    if(callback != null) callback.onOver();
                }else{
                    ToastUtil.s(act, "抱歉播放未完成，无法获取奖励");
                }

            }

            @Override
            public void onAdPlayStart() {
                ToastUtil.showLong(true,advMsgBean.getAdTip());
                Lg.d("onAdPlayStart()");

            }

            @Override
            public void onAdPlayEnd() {
                Lg.d("onAdPlayEnd()");

            }

            /**
             * 允许广告奖励有效时
             */
            @Override
            public void onRewardVerify() {
                // This event carries no verdict, so receiving it is enough to mark the reward
                // earned.
                Lg.d("onRewardVerify()");
                rewardVerifyStatus.set(true);
            }

            /**
             * 点击
             */
            @Override
            public void onAdClick() {
                Lg.d("onAdClick()");
            }

            // Errors only log and toast. No onOver follows, so the caller is never told the flow
            // ended.
            @Override
            public void onError(int code, String msg) {
                Lg.d("onError(),code :"+code+" ; msg :"+msg);

                ToastUtil.s(act,"抱歉，视频播放异常："+msg);
            }
        });
    }

    /**
     * GDT reward. onReward marks the reward whatever the map contains. onAdClose then ends with
     * onOver only if that happened, and otherwise shows a toast.
     */
    private void showGDTRewardAd(FragmentActivity act, AdvMsgBean model,AdLoadCallback callback){
        if(!GDTSdkInitHelper.isInited()){
            GDTSdkInitHelper.initSdk(act.getApplicationContext(),model.getAdAppId());
        }
        AtomicBoolean isReward = new AtomicBoolean(false);
        GdtAdConfig config = AdConfigInitMgr.get().getGDTRewardConfig(act,act,model.getAdCodeId() ,model.getAdIndexId() );
        GDTAdLoader.get().loadAdv(config, new GDTRewardCallback() {
            @Override
            public void onVideoComplete() {
                Lg.d("gdt --->onVideoComplete()");
            }

            @Override
            public void onReward(Map map) {
                Lg.d("gdt --->onReward()");
                isReward.set(true);
            }

            @Override
            public void onAdvShow() {
                notifyAdDisplayed(model, callback);
                ToastUtil.showLong(true,model.getAdTip());
            }
            @Override
            public void onAdClicked() {
                Lg.d("gdt --->onAdClicked()");
            }

            @Override
            public void onAdSkip() {
                Lg.d("gdt --->onAdSkip()");

            }

            @Override
            public void onAdClose() {
                Lg.d("gdt --->onAdClose()");
                if(isReward.get()) {
                    if(callback != null) callback.onOver();
                }else{
                    ToastUtil.s(act, "抱歉播放未完成，无法获取奖励");
                }
            }

            // As on the other reward paths, an error toasts without calling onOver.
            @Override
            public void onError(int code, String msg) {
                Lg.error(code,"gdt --->onError()"+msg);

                ToastUtil.s(act,"抱歉，视频播放异常："+msg);
            }
        });
    }

    /**
     * HW reward mirrors the Csj reward path event for event, with HwAdConfig and HwAdLoader in
     * place of the Csj types. It has the same verify-gated close and the same toast-only error.
     */
    private void showHWRewardAd(FragmentActivity act, AdvMsgBean advMsgBean, AdLoadCallback callback){
        if(!HWSdkInitHelper.isInited()){
            HWSdkInitHelper.initSdk(act.getApplicationContext());
        }

        HwAdConfig config = AdConfigInitMgr.get().getHwRewardConfig(act,act,advMsgBean.getAdCodeId() ,advMsgBean.getAdIndexId() );
        AtomicBoolean rewardVerifyStatus = new AtomicBoolean(false);

        HwAdLoader.get().loadAdv(config, new HwRewardCallback(){

            @Override
            public void onVideoComplete() {
                Lg.d("hw --->onVideoComplete()");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                String rewardInfo = "verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                Lg.d("hw ---> onRewardVerify() :"+rewardInfo);
                // As on the Csj reward path, the flag follows what the event said.
                rewardVerifyStatus.set(rewardVerify);
            }

            @Override
            public void onAdvShow() {
                notifyAdDisplayed(advMsgBean, callback);
                ToastUtil.showLong(true,advMsgBean.getAdTip());
            }
            @Override
            public void onAdClicked() {
                Lg.d("hw --->onAdClicked()");
            }
            @Override
            public void onAdSkip() {
                Lg.d("hw --->onAdSkip()");

            }

            @Override
            public void onAdClose() {
                Lg.d("hw --->onAdClose()");

                if(rewardVerifyStatus.get()){
                    if(callback != null) callback.onOver();
                }else{
                    ToastUtil.s(act, "抱歉，视频未播放完，暂时无法获取到奖励");
                }
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code,"hw --->onError()"+message);
                ToastUtil.s(act,"抱歉，视频播放异常："+message);
            }
        });

    }

    /**
     * Csj banner. No event here calls onOver, so the banner flow has no end signal; it records the
     * display and shows the tip. The config carries the model's height and width.
     */
    private void showTTBannerAd(FragmentActivity act, AdvMsgBean advMsgBean, FrameLayout container, AdLoadCallback callback){

        if(!CsjSdkInitHelper.isInited()){
            Lg.e("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(act.getApplicationContext(),advMsgBean.getAdAppId(),advMsgBean.getPackageName());
        }

        CsjAdConfig config = AdConfigInitMgr.get().getCsjBannerConfig(act,act,container,advMsgBean.getAdCodeId() ,advMsgBean.getAdIndexId() ,advMsgBean.getHeight() ,advMsgBean.getWidth() );

        CsjAdLoader.get().loadAdv(config, new CsjBannerCallback(){
            @Override
            public void onAdvShow() {
                notifyAdDisplayed(advMsgBean, callback);
                ToastUtil.showLong(true, advMsgBean.getAdTip());
            }
            @Override
            public void onAdClicked(int direction) {
                Lg.d("onAdClicked() ");
            }
            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose() ");
            }

            @Override
            public void onError(int code, String message) {
                // Errors are only logged. The container is left as it was.
                Lg.error(code,message);
            }

            @Override
            public void onDisLike(String message) {
                Lg.e("dialike :"+message);
            }
        });
    }

    /**
     * Ks banner and feed load through KsSingleFeedCallback into the container. Only onAdShow acts,
     * recording the display and showing the tip. No event ends the flow.
     */
    private void showKsBannerAd(FragmentActivity act, AdvMsgBean advMsgBean, FrameLayout container, AdLoadCallback callback){
        if(!KsSdkInitHelper.isInited()){
            KsSdkInitHelper.initSdk(act.getApplicationContext(),advMsgBean.getAdAppId(),advMsgBean.getPackageName());
        }

        KsAdConfig config = AdConfigInitMgr.get().getKsBannerConfig(act,act,container, Long.valueOf(advMsgBean.getAdCodeId()) ,advMsgBean.getAdIndexId() );
        KsAdLoader.get().loadAdv(config, new KsSingleFeedCallback() {
            @Override
            public void onAdDislikeClicked() {
                Lg.d("onAdDislikeClicked()");

            }

            @Override
            public void onAdShow() {
                notifyAdDisplayed(advMsgBean, callback);
                ToastUtil.showLong(true,advMsgBean.getAdTip());
                Lg.d("onAdShow()");

            }

            @Override
            public void onAdClick() {
                Lg.d("onAdClick()");

            }

            @Override
            public void onError(int code, String msg) {
                Lg.d("onError(),code :"+code+" ; msg :"+msg);
            }
        });
    }

    /**
     * GDT banner. The fixed 30 is passed to getGDTBannerConfig for every banner. Close hides the
     * container, if one was given, instead of calling onOver. Errors show a toast through
     * ToastUtil.error.
     */
    private void showGDTBannerAd(FragmentActivity act, AdvMsgBean advMsgBean, FrameLayout container, AdLoadCallback callback){
        if(!GDTSdkInitHelper.isInited()){
            GDTSdkInitHelper.initSdk(act.getApplicationContext(),advMsgBean.getAdAppId());
        }

        GdtAdConfig config = AdConfigInitMgr.get().getGDTBannerConfig(act,act,container,30, advMsgBean.getAdCodeId() ,advMsgBean.getAdIndexId() );

        GDTAdLoader.get().loadAdv(config, new GDTBannerCallback() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClose() {
                // Closing only changes visibility. The caller gets no onOver, and the container
                // stays GONE until something else shows it.
                if(container != null){
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onAdvShow() {
                notifyAdDisplayed(advMsgBean, callback);
                ToastUtil.showLong(true, advMsgBean.getAdTip());
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.error(act.getApplicationContext(), code, msg);
            }

            @Deprecated
            @Override
            public void onADCloseOverlay() {

            }

            @Deprecated
            @Override
            public void onADOpenOverlay() {

            }



        });
    }

    /**
     * HW banner, like the Csj banner. Click, skip, close and dislike do nothing; only display
     * recording, the tip toast and error logging happen.
     */
    private void showHWBannerAd(FragmentActivity act, AdvMsgBean advMsgBean, FrameLayout container, AdLoadCallback callback){

        if(!HWSdkInitHelper.isInited()){
            Lg.e("loadInterstitialAd ------>华为SDK未初始化，正在进行初始化...");
            HWSdkInitHelper.initSdk(act.getApplicationContext());
        }

        HwAdConfig config = AdConfigInitMgr.get().getHwBannerConfig(act,act,container,advMsgBean.getAdCodeId() ,advMsgBean.getAdIndexId() ,advMsgBean.getHeight() ,advMsgBean.getWidth() );

        HwAdLoader.get().loadAdv(config, new HwBannerCallback(){
            @Override
            public void onAdvShow() {
                notifyAdDisplayed(advMsgBean, callback);
                ToastUtil.showLong(true, advMsgBean.getAdTip());
            }
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code,message);
            }

            @Override
            public void onDisLike(String message) {
            }

        });
    }

    /**
     * Csj feed, the only path that builds its config directly rather than through AdConfigInitMgr.
     * It uses type 6, the container and the code id, with no index id. A null model returns
     * without a callback. Dislike, close and error each call onOver, so if more than one fires,
     * onOver arrives more than once.
     */
    private void showTTFeedAd(FragmentActivity act, AdvMsgBean advMsgBean, FrameLayout container, AdLoadCallback callback){
        if (advMsgBean == null) return;
        if(!CsjSdkInitHelper.isInited()){
            ToastUtil.showLog("loadFeedAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(act.getApplicationContext(),advMsgBean.getAdAppId(),advMsgBean.getPackageName());
        }
        CsjAdConfig config = new CsjAdConfig.Builder()
                .setType(6)
                .setAdContainer(container)
                .setContext(act)
                .setActivity(act)
                .setPosId(advMsgBean.getAdCodeId())
                .build();


        CsjAdLoader.get().loadAdv(config, new CsjFeedCallback() {

            @Override
            public void onDisLike(String message) {
                if(callback != null) callback.onOver();
            }

            @Override
            public void onAdvShow() {
                notifyAdDisplayed(advMsgBean, callback);
                ToastUtil.showLong(true, advMsgBean.getAdTip());

            }
            @Override
            public void onAdClicked(int direction) {
            }
            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdClose() {
                if(callback != null) callback.onOver();
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code,message);
                if(callback != null) callback.onOver();
            }
        });

    }

    /**
     * Csj full-screen video does no display recording and shows no tip toast, so onAdShow never
     * fires here. Close and error both end with onOver.
     */
    private void showTTFullScreenVideoAd(FragmentActivity act, AdvMsgBean model, AdLoadCallback callback){
        if(!CsjSdkInitHelper.isInited()){
            Lg.e("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(act.getApplicationContext(),model.getAdAppId(),model.getPackageName());
        }

        CsjAdConfig config = AdConfigInitMgr.get().getCsjFullSreenVideoConfig(act,act,model.getAdCodeId() ,model.getAdIndexId() );
        CsjAdLoader.get().loadAdv(config, new CsjFullScreenCallback() {
            @Override
            public void onAdClicked(int direction) {
                Lg.d("onAdClicked() ");
            }

            @Override
            public void onAdSkip() {
                Lg.d("onAdClicked() ");

            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose() ");
                if(callback != null) callback.onOver();
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code,message);
                if(callback != null) callback.onOver();
            }
        });
    }

    /**
     * Ks full-screen video loads through the reward config and callback. Close always ends with
     * onOver, whatever onRewardVerify reported, while errors only toast.
     */
    private void showKsFullScreenVideoAd(FragmentActivity act, AdvMsgBean advMsgBean, AdLoadCallback callback){
        if(!KsSdkInitHelper.isInited()){
            KsSdkInitHelper.initSdk(act.getApplicationContext(),advMsgBean.getAdAppId(),advMsgBean.getPackageName());
        }

        KsAdConfig config = AdConfigInitMgr.get().getKsRewardAdConfig(act,false,Long.valueOf(advMsgBean.getAdCodeId()),advMsgBean.getAdIndexId() );
        KsAdLoader.get().loadAdv(config, new KsRewardVideoCallback() {
            @Override
            public void onClose() {
                Lg.d("onClose()");
                if(callback != null) callback.onOver();
            }

            @Override
            public void onAdPlayStart() {
                ToastUtil.showLong(true,advMsgBean.getAdTip());
                Lg.d("onAdPlayStart()");
            }

            @Override
            public void onAdPlayEnd() {
                Lg.d("onAdPlayEnd()");

            }

            /**
             * 允许广告奖励有效时
             */
            @Override
            public void onRewardVerify() {
                Lg.d("onRewardVerify()");
            }

            /**
             * 点击
             */
            @Override
            public void onAdClick() {
                Lg.d("onAdClick()");
            }

            @Override
            public void onError(int code, String msg) {
                Lg.d("onError(),code :"+code+" ; msg :"+msg);

                ToastUtil.s(act,"抱歉，视频播放异常："+msg);
            }
        });
    }

    /**
     * GDT full-screen video reuses the reward config and callback. Unlike showGDTRewardAd,
     * onReward itself ends the flow with onOver and onAdClose only logs. Closing before the reward
     * gives no onOver, and errors only toast.
     */
    private void showGDTFullScreenVideoAd(FragmentActivity act, AdvMsgBean model, AdLoadCallback callback){
        if(!GDTSdkInitHelper.isInited()){
            GDTSdkInitHelper.initSdk(act.getApplicationContext(),model.getAdAppId());
        }
        GdtAdConfig config = AdConfigInitMgr.get().getGDTRewardConfig(act,act,model.getAdCodeId() ,model.getAdIndexId() );
        GDTAdLoader.get().loadAdv(config, new GDTRewardCallback() {
            @Override
            public void onVideoComplete() {
                Lg.d("gdt --->onVideoComplete()");
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onReward(Map map) {
                Lg.d("gdt --->onReward()");
                if(callback != null) callback.onOver();
            }

            @Override
            public void onAdvShow() {
                notifyAdDisplayed(model, callback);
                ToastUtil.showLong(true,model.getAdTip());
            }
            @Override
            public void onAdClicked() {
                Lg.d("gdt --->onAdClicked()");
            }

            @Override
            public void onAdClose() {
                Lg.d("gdt --->onAdClose()");
            }

            @Override
            public void onError(int code, String msg) {
                Lg.error(code,"gdt --->onError()"+msg);

                ToastUtil.s(act,"抱歉，视频播放异常："+msg);
            }
        });
    }
}
