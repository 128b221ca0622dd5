/*
 * Routes ad lifecycle events from the platform SDKs into analytics, daily frequency limits,
 * interval tracking and the app's own AdLoadCallback. wrap and wrapSplash run first: they store
 * the caller's raw callback on the AdParamsBean and return a proxy that adds tracking to failure,
 * over and splash-show events. The loading code then calls the static onX methods, which record
 * through AdRevenueAnalytics and, where a callback exists, forward to the raw callback read back
 * from params. Each inbound method returns silently when params or its model is null, so nothing
 * is recorded or forwarded in that case.
 */
package com.st.helper.ad;

import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.helper.AdvTimeHelper;
import com.st.utils.Lg;

/**
 * 广告回调桥接器
 *
 * <p>桥接各 SDK 回调 → {@link AdLoadCallback}，同时把加载、展示、点击、关闭等事件记录到
 * AdRevenueAnalytics。</p>
 * <p>开屏包装回调在 onShowStatus(true) 时自动调用 {@link #onAdDisplayed(AdParamsBean)}，
 * 由其记录 AdPolicyManager 限频和展示间隔。</p>
 */
public final class AdCallbackBridge {

    // ═══════════════════════════════════════════════
    // 出站：告知数据层状态
    // ═══════════════════════════════════════════════

    /** 调用 fetchAd 前 */
    public static void onLoadStart(AdParamsBean params) {
        // Only the start is recorded; there is no callback event for it, so nothing is forwarded.
        if (params == null || params.getModel() == null) return;
        AdRevenueAnalytics.get().recordAdLoadStart(adId(params.getModel()));
    }

    // ═══════════════════════════════════════════════
    // 入站：数据层通知结果
    // ═══════════════════════════════════════════════

    /** 加载成功 */
    public static void onLoadSuccess(AdParamsBean params) {
        if (params == null || params.getModel() == null) return;
        AdRevenueAnalytics.get().recordAdLoadSuccess(adId(params.getModel()));
        // The stored callback is the caller's original, not the wrap proxy, so forwarding here
        // adds no second round of tracking.
        AdLoadCallback cb = params.getWrappedCallback();
        if (cb != null) cb.onAdLoadSuccess();
    }

    /** 加载失败 */
    public static void onLoadFailed(AdParamsBean params, String msg) {
        if (params == null || params.getModel() == null) return;
        AdRevenueAnalytics.get().recordAdLoadFailed(adId(params.getModel()), msg);
        // A null here means wrap was never called or was given a null callback, and the event is
        // only recorded.
        AdLoadCallback cb = params.getWrappedCallback();
        if (cb != null) cb.onAdLoadFailed(msg);
    }

    /**
     * 广告展示成功后调用 — 自动记录 AdPolicyManager 限频。
     */
    public static void onAdDisplayed(AdParamsBean params) {
        onAdDisplayed(params, null);
    }

    /**
     * 广告展示成功（带独立的间隔计算广告位）。
     * 内部处理 3 个业务域：
     * 1) Analytics 展示追踪
     * 2) 自然日限频（无法映射到限频类型时跳过）
     * 3) 间隔广告位记录（AdvTimeHelper，广告类型为 5 时跳过）
     *
     * @param params  展示广告的参数
     * @param intervalModel 用于间隔控制的广告位，为 null 时用 params.getModel()
     */
    public static void onAdDisplayed(AdParamsBean params, AdvMsgBean intervalModel) {
        if (params == null) return;
        AdvMsgBean model = params.getModel();
        if (model == null) return;
        if (intervalModel == null) intervalModel = model; // null 时回退到 model 本身
        String aid = adId(model);
        // The analytics type, the policy type and the log all come from the displayed model; only
        // the interval step below uses intervalModel.
        String reportType = AdTypeMapper.toAnalyticsType(model.getAdTypeId());
        String scene = params.getSceneKey();

        // 业务域 1：Analytics 展示追踪
        AdRevenueAnalytics.get().recordAdImpression(aid, reportType, scene);
        AdRevenueAnalytics.get().recordAdShowStart(aid);

        // 业务域 2：自然日限频（无法映射到限频类型时跳过）
        AdPolicyManager.AdType policyType = AdTypeMapper.toPolicyType(model.getAdTypeId());
        // A null mapping skips only the daily count; the analytics records above have already been
        // made.
        if (policyType != null) AdPolicyManager.get().recordAdShown(policyType);

        // 业务域 3：间隔广告位管理，按 intervalModel 记录展示间隔
        if (intervalModel.getAdTypeId() != 5) {
            AdvTimeHelper.recordIntervalShown(intervalModel);
        }

        Lg.d("AdCallbackBridge", "展示: " + reportType + ", scene=" + scene + ", intervalTypeId=" + intervalModel.getAdTypeId());
    }

    /** 广告被点击 */
    public static void onAdClick(AdParamsBean params) {
        if (params == null || params.getModel() == null) return;
        AdvMsgBean model = params.getModel();
        AdRevenueAnalytics.get().recordAdClick(adId(model), AdTypeMapper.toAnalyticsType(model.getAdTypeId()));
        AdLoadCallback cb = params.getWrappedCallback();
        if (cb != null) cb.onAdClick();
    }

    /** 广告被关闭（正常播放完毕/用户主动关闭） */
    public static void onAdClosed(AdParamsBean params) {
        if (params == null || params.getModel() == null) return;
        AdRevenueAnalytics.get().recordAdShowComplete(adId(params.getModel()));
        AdLoadCallback cb = params.getWrappedCallback();
        if (cb != null) cb.onAdClose();
    }

    /** 激励视频奖励验证 */
    public static void onRewardVerified(AdParamsBean params, boolean verified, int amt, String name, int code, String msg) {
        // Unlike the other inbound methods, this one needs no model and records no analytics; it
        // only forwards to the original callback.
        AdLoadCallback cb = params != null ? params.getWrappedCallback() : null;
        if (cb != null) cb.onRewardVerify(verified, amt, name, code, msg);
    }

    // ═══════════════════════════════════════════════
    // 包装：透传 SDK 回调 + 自动注入数据层追踪
    // ═══════════════════════════════════════════════

    /**
     * 包装 AdLoadCallback，并把原始回调保存到 params。
     * <ul>
     *   <li>onAdLoadFailed → Analytics 加载失败 + Callback</li>
     *   <li>onOver → Analytics 展示完成 + Callback</li>
     *   <li>其余 → 原样透传</li>
     * </ul>
     */
    public static AdLoadCallback wrap(AdParamsBean params, AdLoadCallback cb) {
        // Without params there is nowhere to store the callback or read the model, so the caller's
        // callback is returned untracked.
        if (params == null) return cb;
        // This is stored before the null check, so passing a null cb also clears any callback left
        // on params by an earlier wrap.
        params.setWrappedCallback(cb);
        if (cb == null) return null;

        return new AdLoadCallback() {
            @Override public void onAdLoadSuccess() { cb.onAdLoadSuccess(); }
            @Override public void onAdLoadFailed(String msg) {
                // The model is read when the event fires, not when wrapping, so a model set on
                // params after wrap is still tracked.
                if (params.getModel() != null) AdRevenueAnalytics.get().recordAdLoadFailed(adId(params.getModel()), msg);
                cb.onAdLoadFailed(msg);
            }
            @Override public void onAdShow() { cb.onAdShow(); }
            @Override public void onAdClick() { cb.onAdClick(); }
            @Override public void onAdClose() { cb.onAdClose(); }
            @Override public void onAdDismissed() { cb.onAdDismissed(); }
            @Override public void onAdVideoComplete() { cb.onAdVideoComplete(); }
            @Override public void onRewardVerify(boolean verified, int amount, String name, int code, String msg) { cb.onRewardVerify(verified, amount, name, code, msg); }
            @Override public void onOver() {
                if (params.getModel() != null) AdRevenueAnalytics.get().recordAdShowComplete(adId(params.getModel()));
                cb.onOver();
            }
        };
    }

    /** 包装 AdSpalshLoadCallback — 开屏广告专用 */
    public static AdSpalshLoadCallback wrapSplash(AdParamsBean params, AdSpalshLoadCallback cb) {
        if (params == null) return cb;
        // wrap stores cb as the params' callback and returns the proxy whose onOver records show
        // completion; the splash proxy reuses it for onOver.
        final AdLoadCallback base = wrap(params, cb);
        if (cb == null) return null;
        return new AdSpalshLoadCallback() {
            @Override public void onShowStatus(boolean show) {
                // This is recorded before forwarding, so frequency and interval state are already
                // updated when the app reacts to the show.
                if (show) onAdDisplayed(params);
                cb.onShowStatus(show);
            }
            @Override public void onGDTOver() { cb.onGDTOver(); }
            @Override public void onOver() {
                if (base != null) base.onOver(); else cb.onOver();
            }
        };
    }

    // ═══════════════════════════════════════════════
    // 内部工具
    // ═══════════════════════════════════════════════

    private static String adId(AdvMsgBean model) {
        long idx = model.getAdIndexId();
        // A positive index id wins, otherwise the code id is used: index 42 gives "42", and index
        // 0 falls back to getAdCodeId().
        return idx > 0 ? String.valueOf(idx) : model.getAdCodeId();
    }

    private AdCallbackBridge() {
    }

    private static final String TAG = "AdCallbackBridge";
}
