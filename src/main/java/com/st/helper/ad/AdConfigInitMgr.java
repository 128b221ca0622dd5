/*
 * Builds load configuration objects for four ad SDK platforms, one method per platform and ad
 * format, each through that platform's Builder. Every method sets a numeric type code, the
 * position id and the activity, usually sets a context, and passes adPlanId through as the index
 * id. It adds a container, size, logo or refresh setting where a format uses one. The instance
 * holds no fields, so each call returns a fresh config and calls can come in any order. KS
 * position ids are long, while the other three platforms take String ids.
 */
package com.st.helper.ad;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.st.advert.csj.config.CsjAdConfig;
import com.st.advert.gdt.config.GdtAdConfig;
import com.st.advert.hw.config.HwAdConfig;
import com.st.advert.ks.factory.KsAdConfig;

/**
 * 广告配置管理器 — 单例，为各广告平台构建加载配置。
 */
public class AdConfigInitMgr {

    // ═══════════════════════════════════════════════
    // KS 快手
    // ═══════════════════════════════════════════════

    /** KS 开屏广告 */
    public KsAdConfig getKsSplashAdConfig(Context ctx, FragmentActivity act,
                                          ViewGroup container, long posId, long adPlanId) {
        // Type codes belong to each builder: every splash method here uses 1, but KS numbers its
        // other formats differently from the rest, so codes must not be copied across platforms.
        return new KsAdConfig.Builder()
                .setType(1)
                .setAdContainer(container)
                .setContext(ctx)
                .setActivity(act)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    /** KS 横幅广告 */
    public KsAdConfig getKsBannerConfig(Context ctx, FragmentActivity act,
                                        ViewGroup container, long posId, long adPlanId) {
        // KS uses 4 for banner, the same code the CSJ, GDT and HW builders use for interstitial.
        return new KsAdConfig.Builder()
                .setType(4)
                .setAdContainer(container)
                .setContext(ctx)
                .setPosId(posId)
                .setActivity(act)
                .setIndexId(adPlanId)
                .build();
    }

    /** KS 插屏广告 */
    public KsAdConfig getKsInterstitialAdConfig(FragmentActivity act,
                                                 long posId, long adPlanId) {
        // Neither a container nor a context is set here, only the activity, and KS uses type 6 for
        // this format.
        return new KsAdConfig.Builder()
                .setType(6)
                .setActivity(act)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    /** KS 激励视频广告 */
    public KsAdConfig getKsRewardAdConfig(FragmentActivity act, boolean useCallback,
                                          long posId, long adPlanId) {
        // useCallback is passed through unchanged; no other builder in this class sets it.
        return new KsAdConfig.Builder()
                .setType(3)
                .setActivity(act)
                .setPosId(posId)
                .setUseCallback(useCallback)
                .setIndexId(adPlanId)
                .build();
    }

    /** KS 全屏视频广告 */
    public KsAdConfig getKsFullScreenConfig(FragmentActivity act,
                                            long posId, long adPlanId) {
        // Orientation is fixed to portrait, and callers cannot choose otherwise through this
        // method.
        return new KsAdConfig.Builder()
                .setType(2)
                .setPortrait(true)
                .setActivity(act)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    // ═══════════════════════════════════════════════
    // CSJ 穿山甲
    // ═══════════════════════════════════════════════

    /** CSJ 开屏广告 */
    public CsjAdConfig getCsjSplashConfig(Context ctx, FragmentActivity act,
                                          ViewGroup container, String posId, long adPlanId) {
        // The size is fixed at 1080 by 1920 whatever the container's actual dimensions, unlike the
        // banner, which takes width and height from the caller.
        return new CsjAdConfig.Builder()
                .setType(1)
                .setAdContainer(container)
                .setWidth(1080)
                .setHeight(1920)
                .setContext(ctx)
                .setActivity(act)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    /** CSJ 插屏广告 */
    public CsjAdConfig getCsjInterstitialConfig(Context ctx, FragmentActivity act,
                                                String posId, long adPlanId) {
        // This sets the same fields as the new interstitial below; only the type code differs, 4
        // here and 5 there.
        return new CsjAdConfig.Builder()
                .setType(4)
                .setPosId(posId)
                .setActivity(act)
                .setContext(ctx)
                .setIndexId(adPlanId)
                .build();
    }

    /** CSJ 新插屏广告 */
    public CsjAdConfig getCsjNewIntersitialConfig(Context ctx, FragmentActivity act,
                                                  String posId, long adPlanId) {
        return new CsjAdConfig.Builder()
                .setType(5)
                .setPosId(posId)
                .setContext(ctx)
                .setActivity(act)
                .setIndexId(adPlanId)
                .build();
    }

    /** CSJ 激励视频广告 */
    public CsjAdConfig getCsjRewardConfig(Context ctx, FragmentActivity act,
                                          String posId, long adPlanId) {
        // CSJ reward uses type 2, while KS uses 3 for its reward config and 2 for its full screen
        // config.
        return new CsjAdConfig.Builder()
                .setType(2)
                .setActivity(act)
                .setContext(ctx)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    /** CSJ 横幅广告 */
    public CsjAdConfig getCsjBannerConfig(Context ctx, FragmentActivity act,
                                          FrameLayout container, String posId, long adPlanId,
                                          int height, int width) {
        // The parameters arrive in height-then-width order and go straight to the builder with no
        // default or check, so a zero stays zero.
        return new CsjAdConfig.Builder()
                .setType(8)
                .setActivity(act)
                .setAdContainer(container)
                .setContext(ctx)
                .setHeight(height)
                .setWidth(width)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    /** CSJ 全屏视频广告 */
    public CsjAdConfig getCsjFullSreenVideoConfig(Context ctx, FragmentActivity act,
                                                  String posId, long adPlanId) {
        // This uses type 3, where KS full screen uses 2, and unlike KS it sets no orientation.
        return new CsjAdConfig.Builder()
                .setType(3)
                .setContext(ctx)
                .setActivity(act)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    // ═══════════════════════════════════════════════
    // GDT 优量汇
    // ═══════════════════════════════════════════════

    /** GDT 开屏广告 */
    public GdtAdConfig getGDTSplashConfig(Context ctx, FragmentActivity act,
                                          ViewGroup container, boolean fullScreen,
                                          int appLogoResId, String posId, long adPlanId) {
        // fullScreen and the logo resource id go into the builder unchanged; no size is set,
        // unlike the CSJ splash.
        return new GdtAdConfig.Builder()
                .setType(1)
                .setAdContainer(container)
                .setContext(ctx)
                .setActivity(act)
                .setPosId(posId)
                .setFullScreen(fullScreen)
                .setLogoRes(appLogoResId)
                .setIndexId(adPlanId)
                .build();
    }

    /** GDT 插屏广告 */
    public GdtAdConfig getGDTInterstitialConfig(Context ctx, FragmentActivity act,
                                                String posId, long adPlanId) {
        // No container is taken; only context, activity, position and index are set.
        return new GdtAdConfig.Builder()
                .setType(4)
                .setContext(ctx)
                .setActivity(act)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    /** GDT 激励视频广告 */
    public GdtAdConfig getGDTRewardConfig(Context ctx, FragmentActivity act,
                                          String posId, long adPlanId) {
        return new GdtAdConfig.Builder()
                .setType(2)
                .setContext(ctx)
                .setActivity(act)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    /** GDT 横幅广告 */
    public GdtAdConfig getGDTBannerConfig(Context ctx, FragmentActivity act,
                                          ViewGroup container, int refreshSeconds,
                                          String posId, long adPlanId) {
        // Any non-positive refreshSeconds becomes 30: 0 or -5 yields 30, while 45 stays 45.
        return new GdtAdConfig.Builder()
                .setType(8)
                .setAdContainer(container)
                .setContext(ctx)
                .setActivity(act)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .setRefreshTimeStamp(refreshSeconds <= 0 ? 30 : refreshSeconds)
                .build();
    }

    /** GDT 全屏视频广告 */
    public GdtAdConfig getGDTFullScreenConfig(Context ctx, FragmentActivity act,
                                              ViewGroup container, int refreshSeconds,
                                              String posId, long adPlanId) {
        // The same refresh rule as the banner applies, so a refreshSeconds of 0 becomes 30.
        return new GdtAdConfig.Builder()
                .setType(8)
                .setAdContainer(container)
                .setContext(ctx)
                .setActivity(act)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .setRefreshTimeStamp(refreshSeconds <= 0 ? 30 : refreshSeconds)
                .build();
    }

    // ═══════════════════════════════════════════════
    // HW 华为
    // ═══════════════════════════════════════════════

    /** HW 开屏广告 */
    public HwAdConfig getHWSplashConfig(Context ctx, FragmentActivity act,
                                        ViewGroup container, boolean fullScreen,
                                        int appLogoResId, String posId, long adPlanId) {
        // This mirrors the GDT splash field for field, with fullScreen and the logo id passed
        // through.
        return new HwAdConfig.Builder()
                .setType(1)
                .setAdContainer(container)
                .setContext(ctx)
                .setActivity(act)
                .setPosId(posId)
                .setFullScreen(fullScreen)
                .setLogoRes(appLogoResId)
                .setIndexId(adPlanId)
                .build();
    }

    /** HW 插屏广告 */
    public HwAdConfig getHwInterstitialConfig(Context ctx, FragmentActivity act,
                                               String posId, long adPlanId) {
        // The HW interstitial and new interstitial differ only in type code, 4 versus 5, matching
        // the CSJ pair.
        return new HwAdConfig.Builder()
                .setType(4)
                .setPosId(posId)
                .setActivity(act)
                .setContext(ctx)
                .setIndexId(adPlanId)
                .build();
    }

    /** HW 新插屏广告 */
    public HwAdConfig getHwNewIntersitialConfig(Context ctx, FragmentActivity act,
                                                 String posId, long adPlanId) {
        return new HwAdConfig.Builder()
                .setType(5)
                .setPosId(posId)
                .setContext(ctx)
                .setActivity(act)
                .setIndexId(adPlanId)
                .build();
    }

    /** HW 横幅广告 */
    public HwAdConfig getHwBannerConfig(Context ctx, FragmentActivity act,
                                        FrameLayout container, String posId, long adPlanId,
                                        int height, int width) {
        // As with the CSJ banner, height and width come from the caller in height-then-width order
        // and are not defaulted.
        return new HwAdConfig.Builder()
                .setType(8)
                .setActivity(act)
                .setAdContainer(container)
                .setContext(ctx)
                .setHeight(height)
                .setWidth(width)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    /** HW 激励视频广告 */
    public HwAdConfig getHwRewardConfig(Context ctx, FragmentActivity act,
                                        String posId, long adPlanId) {
        // This uses type 2, the same reward code used by CSJ and GDT.
        return new HwAdConfig.Builder()
                .setType(2)
                .setActivity(act)
                .setContext(ctx)
                .setPosId(posId)
                .setIndexId(adPlanId)
                .build();
    }

    // ═══════════════════════════════════════════════
    // 单例
    // ═══════════════════════════════════════════════

    private static class Holder {
        /**
         * The JVM initializes Holder only when get() first touches it, so the instance is created
         * once, on first use, without explicit locking.
         */
        private static AdConfigInitMgr instance = new AdConfigInitMgr();
    }

    /**
     * Every caller gets the same instance; it has no instance fields, so sharing it across threads
     * shares no mutable state.
     */
    public static AdConfigInitMgr get() {
        return Holder.instance;
    }

    /**
     * The constructor is private so that get() is the only way to reach the instance.
     */
    private AdConfigInitMgr() {
    }
}
