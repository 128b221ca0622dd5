/*
 * Acts as the single entry point for in-app ads. Public methods check parameters and frequency
 * rules through AdvTimeHelper, build an AdParamsBean and funnel into loadAd, which reports the
 * start to AdCallbackBridge and hands a wrapped callback to AdLoadHelper for channel routing.
 * Placement shortcuts first fetch the ad model from AdDbHelper, and the interstitial and splash
 * paths bump a per-key count after requesting a load. Rewarded video takes its own route through
 * AdRewardHelper, moving callbacks onto the main thread and recording a finished reward task on
 * close. Lifecycle and diagnostics calls delegate to AdGlobalManager.
 */
package com.st.helper.ad;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.st.advert.csj.CsjAdLoader;
import com.st.advert.csj.CsjSdkInitHelper;
import com.st.advert.csj.adapter.LoadMoreRecyclerView;
import com.st.advert.csj.callbacks.CsjDrawCallback;
import com.st.advert.csj.callbacks.CsjFeedListCallback;
import com.st.advert.csj.config.CsjAdConfig;
import com.st.advert.gdt.GDTAdLoader;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.AdvTimeHelper;
import com.st.utils.Lg;
import com.st.utils.ToastUtil;

/**
 * 站内广告总协调器 / 入口。
 *
 * <p>业务侧只需持有广告模型（{@link AdvMsgBean} 等），
 * 通过 {@link #loadAd} 加载任意广告，或通过各场景快捷方法（如 {@link #showMainInterstitial}）触发，
 * 整合 {@link AdLoadHelper}（渠道路由）与 {@link com.st.helper.AdvTimeHelper}（频控）等能力。
 */
public class AdCoordinator {
    private static final String TAG = "AdCoordinator";

    private AdCoordinator() {
    }

    /**
     * Holder idiom: INSTANCE is built on the first get() call, and JVM class initialization makes
     * that creation thread-safe without locking.
     */
    private static class Holder {
        private static final AdCoordinator INSTANCE = new AdCoordinator();
    }

    public static AdCoordinator get() {
        return Holder.INSTANCE;
    }

    // ====================================================================
    // 初始化与释放
    // ====================================================================

    /** 初始化广告系统。 */
    public void initialize() {
        AdGlobalManager.get().initialize();
    }

    /** 释放广告系统 */
    public void release() {
        AdGlobalManager.get().release();
    }

    /** 释放当前广告 */
    public void releaseCurrentAd() {
        // Both channel loaders are released whichever one served the current ad, so callers need
        // not track the channel.
        CsjAdLoader.get().releaseAd();
        GDTAdLoader.get().releaseAd();
    }

    /**
     * 打印广告诊断报告
     */
    public void printDiagnosticReport() {
        AdGlobalManager.get().printDiagnosticReport();
    }

    /**
     * 获取广告系统状态
     */
    public String getSystemStatus() {
        return AdGlobalManager.get().getSystemStatus();
    }

    // ====================================================================
    // 通用加载（任意场景）
    // ====================================================================

    /**
     * 按模型加载一条广告，回调中可处理曝光/奖励/关闭。
     */
    public void loadAd(AdParamsBean adParamsBean, AdLoadCallback callback) {
        // A null bean or model ends the flow at once with onOver, so a caller waiting for the end
        // is not left hanging.
        if (adParamsBean == null || adParamsBean.getModel() == null) {
            Lg.e(TAG, "loadAd: 参数为空");
            if (callback != null) {
                callback.onOver();
            }
            return;
        }
        // shouldBlockLoad applies the model's interval rule; a blocked load ends with onOver
        // rather than onAdLoadFailed, so callers see it as a normal end.
        if (AdvTimeHelper.shouldBlockLoad(adParamsBean.getModel())) {
            Lg.d(TAG, "intervalTime 拦截: scene=" + adParamsBean.getSceneKey()
                    + ", type=" + adParamsBean.getModel().getAdTypeId()
                    + ", adSite=" + adParamsBean.getModel().getAdSite());
            if (callback != null) callback.onOver();
            return;
        }
        // onLoadStart runs before the load request, and the bridge wraps the caller's callback;
        // banner and feed shortcuts reach this point with a null callback.
        AdCallbackBridge.onLoadStart(adParamsBean);
        AdLoadHelper.get().loadAdv(adParamsBean, AdCallbackBridge.wrap(adParamsBean, callback));
    }

    /**
     * 加载开屏广告
     *
     * @param adParamsBean   参数
     * @param defaultAdCount 开屏默认达到多少次屏蔽（至少 2 次）
     * @param callback       开屏回调
     */
    public void loadSplash(AdParamsBean adParamsBean, int defaultAdCount, AdSpalshLoadCallback callback) {
        // Splash does not use loadAd's shouldBlockLoad check; it applies isIntervalBlocked and
        // then the stored time/count rule below.
        if (adParamsBean == null) {
            if (callback != null) callback.onOver();
            return;
        }
        //判断是否在方可展示的广告间距内，如果在间距内就跳过
        if (AdvTimeHelper.isIntervalBlocked(adParamsBean.getModel())) {
            Lg.d(TAG, "开屏间隔内，跳过");
            if (callback != null) callback.onOver();
            return;
        }
        // The count cap is never below 2: defaultAdCount 0 or 1 gives 2, and 5 gives 5. The count
        // key is the same one bumped after the load request.
        if (!AdvTimeHelper.judgeCanShowAd("splash_csj_adv_time", "splash_adv_count", Math.max(defaultAdCount, 2))) {
            if (callback != null) callback.onOver();
            return;
        }
        AdCallbackBridge.onLoadStart(adParamsBean);
        AdLoadHelper.get()
                .loadAdv(adParamsBean, AdCallbackBridge.wrapSplash(adParamsBean, callback));
        // The count is bumped right after the load is requested, whatever its outcome, and only
        // when defaultAdCount is positive.
        if (defaultAdCount > 0) {
            AdvTimeHelper.setClickAdvCount("splash_adv_count");
        }
    }

    // ====================================================================
    // 按广告位快捷加载（从 DB 查模型后走 loadAd）
    // ====================================================================

    /** 主页插屏。 */
    public void showMainInterstitial(FragmentActivity activity) {
        // Main-page and default interstitials differ only in their DB lookup and storage keys;
        // both use 2 as the minimum count and the page-transition scene.
        showInterstitial(activity,
                AdDbHelper.searchMainPageAdvertBySite(),
                "main_csj_adv_time", "main_adv_count", 2,
                AdPolicyManager.ShowScene.PAGE_TRANSITION);
    }

    /** 默认（非主页）插屏。 */
    public void showDefaultInterstitial(FragmentActivity activity) {
        showInterstitial(activity,
                AdDbHelper.searchDefaultPageAdvertBySite(),
                "default_csj_adv_time", "default_adv_count", 2,
                AdPolicyManager.ShowScene.PAGE_TRANSITION);
    }

    /** 退出广告：按页面切换场景加载指定模型。 */
    public void showQuitInterstitial(FragmentActivity activity, AdvMsgBean model, AdLoadCallback callback) {
        // The activity must be non-null, because isFinishing is called on it directly; only the
        // model is null-checked.
        if (model == null || activity.isFinishing()) {
            if (callback != null) callback.onOver();
            return;
        }
        // Unlike showInterstitial, the quit ad skips the stored time/count check, so only loadAd's
        // interval rule applies.
        loadAd(new AdParamsBean.Builder()
                .setActivity(activity)
                .setContext(activity)
                .setModel(model)
                .setScene(AdPolicyManager.ShowScene.PAGE_TRANSITION)
                .build(), callback);
    }

    /** 启动时展示激活广告。 */
    public void showActiveAd(FragmentActivity activity, FrameLayout container, AdLoadCallback callback) {
        AdvMsgBean model = AdDbHelper.searchActiveAdvertBySite();
        if (model == null || activity.isFinishing()) {
            if (callback != null) callback.onOver();
            return;
        }
        // The model's own active-ad frequency rule is checked before any load is requested.
        if (!AdvTimeHelper.canShowActive(model)) {
            Lg.d(TAG, "拉起广告频控内，跳过 type=" + model.getAdTypeId() + ", adSite=" + model.getAdSite());
            if (callback != null) callback.onOver();
            return;
        }
        // The container is attached so the ad renders into the given layout, and the callback is
        // wrapped so a show is counted.
        loadAd(new AdParamsBean.Builder()
                .setActivity(activity)
                .setContext(activity)
                .setContainer(container)
                .setModel(model)
                .setScene(AdPolicyManager.ShowScene.APP_START)
                .build(), wrapActiveAdCallback(model, callback));
    }

    /** 包装回调：展示时记录一次拉起广告次数，其余原样转发 */
    private AdLoadCallback wrapActiveAdCallback(AdvMsgBean model, AdLoadCallback callback) {
        if (callback == null) {
            return null;
        }
        // Only onAdShow adds behaviour; every other method forwards to the caller's callback
        // unchanged.
        return new AdLoadCallback() {
            @Override
            public void onAdShow() {
                // A show is counted under "active_adv_count" only when the model's times value is
                // positive, the same rule the interstitial path uses.
                if (model.getTimes() > 0) {
                    AdvTimeHelper.setClickAdvCount("active_adv_count");
                }
                callback.onAdShow();
            }

            @Override
            public void onOver() {
                callback.onOver();
            }

            @Override
            public void onAdLoadSuccess() {
                callback.onAdLoadSuccess();
            }

            @Override
            public void onAdLoadFailed(String message) {
                callback.onAdLoadFailed(message);
            }

            @Override
            public void onAdClick() {
                callback.onAdClick();
            }

            @Override
            public void onAdClose() {
                callback.onAdClose();
            }

            @Override
            public void onAdDismissed() {
                callback.onAdDismissed();
            }

            @Override
            public void onAdVideoComplete() {
                callback.onAdVideoComplete();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                callback.onRewardVerify(rewardVerify, rewardAmount, rewardName, code, msg);
            }
        };
    }

    /** 在指定容器加载 Banner（按广告位 ID）。 */
    public void loadBanner(FragmentActivity activity, FrameLayout container, int adSiteOrId) {
        // Looks up a type-2 model under the "banner" key for the given site; when nothing is found
        // or the container is null it returns silently, with no callback to notify.
        AdvMsgBean model = AdDbHelper.searchSingleAdvertByType(2,
                "banner", adSiteOrId);
        if (model == null || container == null) {
            return;
        }
        // No callback is passed, so the caller gets no load or show events for banners.
        loadAd(new AdParamsBean.Builder()
                .setActivity(activity)
                .setContext(activity)
                .setModel(model)
                .setContainer(container)
                .setScene(AdPolicyManager.ShowScene.TOOL_USAGE)
                .build(), null);
    }

    /** 在指定容器加载信息流。 */
    public void loadFeedAd(FragmentActivity activity, FrameLayout container) {
        // Uses site 1 by default.
        loadFeedAd(activity, container, 1);
    }

    public void loadFeedAd(FragmentActivity activity, FrameLayout container, int adSiteOrId) {
        AdvMsgBean model = AdDbHelper.searchSingleAdvertByType(1,
                "default", adSiteOrId);
        // When the given site has no matching model, the first type-1 model is used instead.
        if (model == null) {
            model = AdDbHelper.searchFirstAdvertByType(1);
        }
        if (model == null || container == null) {
            return;
        }
        loadAd(new AdParamsBean.Builder()
                .setActivity(activity)
                .setContext(activity)
                .setModel(model)
                .setContainer(container)
                .setScene(AdPolicyManager.ShowScene.TOOL_USAGE)
                .build(), null);
    }

    /** 加载激励视频（使用数据库中的激励广告位）。 */
    public void loadReward(FragmentActivity activity, AdLoadCallback callback) {
        // The reward placement comes from the DB; when none exists the caller gets onOver and
        // nothing is loaded.
        AdvMsgBean rewardAdModel = AdDbHelper.searchRewardAdvertBySite();
        if (rewardAdModel == null) {
            if (callback != null) callback.onOver();
            return;
        }
        loadReward(activity, rewardAdModel, callback);
    }

    /**
     * 激励视频解锁场景：使用指定的激励广告位直接加载展示。
     */
    public void loadRewardForUnlock(FragmentActivity activity, AdvMsgBean advMsgBean, AdLoadCallback callback) {
        // Unlock needs a live activity and a model; otherwise the flow ends with onOver.
        if (activity == null || activity.isFinishing() || advMsgBean == null) {
            if (callback != null) callback.onOver();
            return;
        }
        loadReward(activity, advMsgBean, callback);
    }

    /**
     * 播放激励视频并在完成后执行回调（页面销毁安全）。
     * <p>
     * 页面不可用或无模型时直接回调；经 {@link AdvTimeHelper#shouldBypassReward} 判断可免广告时也直接回调；
     * 否则走 {@link #loadRewardForUnlock(FragmentActivity, AdvMsgBean, AdLoadCallback)} 链路。
     */
    public void playRewardVideo(FragmentActivity activity, AdvMsgBean adsModel, Runnable onComplete) {
        // A dead page or a missing model goes straight to dispatchComplete, which then drops the
        // task when the activity is gone, so onComplete runs only for a live page.
        if (!isAlive(activity) || adsModel == null) {
            dispatchComplete(activity, onComplete);
            return;
        }
        // shouldBypassReward gets false here, while the four-argument loadReward passes true for
        // its own check.
        if (AdvTimeHelper.shouldBypassReward(adsModel, false)) {
            dispatchComplete(activity, onComplete);
            return;
        }
        loadRewardForUnlock(activity, adsModel, createRewardPlayCallback(activity, adsModel, onComplete));
    }

    /**
     * 激励播放回调：
     * <ul>
     *     <li>{@code onRewardVerify(true,...)} 会把奖励到达标记置为 {@code true}；</li>
     *     <li>{@code onAdClose()} 且 {@code true} → 执行 onComplete（任务完成已由 loadReward 记录一次）；</li>
     *     <li>{@code onAdClose()} 且 {@code false}（用户中途关闭/未播完）→ 仅 Toast，不加计数；</li>
     *     <li>{@code onAdLoadFailed()} / {@code onOver()} → 统一调用 {@code onComplete} 让业务不卡住。</li>
     * </ul>
     */
    private AdLoadCallback createRewardPlayCallback(FragmentActivity activity, AdvMsgBean adsModel, Runnable onComplete) {
        // A new instance is created for each play, so rewardArrived and done never carry over
        // between plays.
        return new AdLoadCallback() {
            // Set by onRewardVerify and read on close to decide between completing and showing the
            // toast.
            private boolean rewardArrived;
            // Guards finish so that onComplete happens at most once across close, failure and over.
            private boolean done;

            private void finish(boolean rewardFlag) {
                // When the activity is gone, done stays false and nothing is dispatched. The task of
                // a rewarded close is recorded by loadReward, which this callback follows.
                if (done || !isAlive(activity)) return;
                done = true;
                dispatchComplete(activity, onComplete);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                if (rewardVerify) rewardArrived = true;
            }

            @Override
            public void onAdClose() {
                // A close after a verified reward completes the task. A close without one only
                // shows the toast while not done, so the gated action does not run.
                if (rewardArrived) {
                    finish(true);
                } else if (!done) {
                    ToastUtil.s(activity, MSG_SKIP_REWARD);
                }
            }

            @Override
            public void onAdLoadFailed(String msg) {
                // Load failure and onOver also complete the task, so the caller's flow is not
                // blocked by a missing ad.
                if (!done) finish(false);
            }

            @Override
            public void onOver() {
                if (!done) finish(false);
            }
        };
    }

    private static boolean isAlive(FragmentActivity act) {
        // Alive means non-null, not finishing and not destroyed; a finishing but not yet destroyed
        // activity already counts as dead.
        return act != null && !act.isFinishing() && !act.isDestroyed();
    }

    private void dispatchComplete(FragmentActivity activity, Runnable task) {
        // Null tasks and dead activities are dropped here; otherwise the task runs through
        // dispatchMain on the main thread.
        if (task == null || !isAlive(activity)) return;
        dispatchMain(activity, task);
    }



    /**
     * Toast text shown when the rewarded video is closed before the reward is verified.
     */
    private static final String MSG_SKIP_REWARD = "抱歉，视频未播放完，暂时无法使用此功能";

    /**
     * 以指定激励广告位加载（必要时先初始化 CSJ SDK）。
     */
    public void loadReward(FragmentActivity activity, AdvMsgBean rewardAdModel, AdLoadCallback callback) {
        if (rewardAdModel == null) {
            if (callback != null) callback.onOver();
            return;
        }
        // The CSJ SDK is initialized before the load so the reward request has an SDK to go
        // through; this does nothing once it is initialized.
        ensureCsjInitialized(activity, rewardAdModel);
        loadReward(activity, rewardAdModel.getAdCodeId(), rewardAdModel.getAdIndexId(), callback);
    }



    /** 确保 CSJ SDK 已初始化（从广告模型里取 AppId，包名为空时用当前应用包名） */
    private void ensureCsjInitialized(FragmentActivity activity, AdvMsgBean model) {
        // After the first successful init, later models' app ids and package names are ignored.
        if (CsjSdkInitHelper.isInited()) return;
        if (activity == null || model == null) return;
        String appId = model.getAdAppId();
        String pkg = model.getPackageName();
        // A null or empty package name on the model falls back to the activity's own package name.
        CsjSdkInitHelper.init(activity.getApplicationContext(), appId,
                pkg == null || pkg.isEmpty() ? activity.getPackageName() : pkg);
    }

    /** 回主线程执行 */
    private void dispatchMain(FragmentActivity activity, Runnable runnable) {
        if (activity == null || runnable == null) return;
        // On the main thread the task runs inline, keeping it ordered with the caller's code; from
        // other threads it is posted with runOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Demo：加载任意广告位。
     */
    public void loadAdDemo(AdParamsBean adParamsBean, AdLoadCallback callback) {
        // Same path as loadAd, with all its checks.
        loadAd(adParamsBean, callback);
    }

    /**
     * Demo：加载激励视频。
     */
    public void loadRewardDemo(FragmentActivity activity, AdLoadCallback callback) {
        loadReward(activity, callback);
    }

    /**
     * Demo：加载穿山甲通用 Draw 广告（全屏）。
     *
     * <p>通过 {@code com.st.advert.csj.CsjAdLoader} 加载。
     */
    public void loadDrawDemo(FragmentActivity activity, String codeId, CsjDrawCallback callback) {
        // A null activity or code id returns without calling the callback.
        if (activity == null || codeId == null) {
            return;
        }
        CsjAdConfig config = new CsjAdConfig.Builder()
                .setType(7)
                .setContext(activity)
                .setActivity(activity)
                .setPosId(codeId)
                .build();
        CsjAdLoader.get().loadAdv(config, callback);
    }

    /**
     * Demo：加载穿山甲 Feed List（RecyclerView 信息流）。
     */
    public void loadFeedListDemo(FragmentActivity activity,
                                 LoadMoreRecyclerView recyclerView,
                                 CsjFeedListCallback callback) {
        // The first type-1 model supplies the position id for the list config, and the
        // RecyclerView is passed to the loader with it.
        AdvMsgBean model = AdDbHelper.searchFirstAdvertByType(1);
        if (model == null || activity == null) {
            return;
        }
        CsjAdConfig config = new CsjAdConfig.Builder()
                .setType(9)
                .setContext(activity)
                .setActivity(activity)
                .setPosId(model.getAdCodeId())
                .build();
        CsjAdLoader.get().loadAdv(config, recyclerView, callback);
    }

    /**
     * Demo / 内部：激励广告加载，委托 {@link AdRewardHelper#loadAndShow}，回调统一切回主线程。
     */
    public void loadReward(FragmentActivity host, String mCodeId, long advIndexId, AdLoadCallback callback) {
        // The DB reward model is looked up again here for the bypass check and task recording,
        // separately from the code id and index passed in.
        AdvMsgBean rewardAdModel = AdDbHelper.searchRewardAdvertBySite();
        // A bypassed reward ends with onOver and no ad is loaded, which createRewardPlayCallback
        // treats as completion.
        if (rewardAdModel != null && AdvTimeHelper.shouldBypassReward(rewardAdModel, true)) {
            Lg.d(TAG, "激励 intervalTime/次数 拦截");
            if (callback != null) {
                callback.onOver();
            }
            return;
        }

        AdRewardHelper.get().loadAndShow(host, mCodeId, advIndexId, new AdRewardHelper.RewardCallback() {
            // Set on the SDK's callback thread before any dispatch, so the later onAdClose task
            // sees it.
            private boolean rewardArrived;

            @Override
            public void onAdShow() {
                // On show, the policy manager's reward-video count and an impression are recorded
                // before the caller hears onAdShow. The impression uses the index id as a string,
                // the label "reward_video" and the REWARD_REQUEST scene name.
                dispatchMain(host, () -> {
                    AdPolicyManager.get().recordAdShown(AdPolicyManager.AdType.REWARD_VIDEO);
                    AdRevenueAnalytics.get().recordAdImpression(
                            String.valueOf(advIndexId),
                            "reward_video",
                            AdPolicyManager.ShowScene.REWARD_REQUEST.name());
                    if (callback != null) {
                        callback.onAdShow();
                    }
                });
            }

            @Override
            public void onVideoComplete() {
                dispatchMain(host, () -> {
                    if (callback != null) {
                        callback.onAdVideoComplete();
                    }
                });
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                if (rewardVerify) {
                    rewardArrived = true;
                }
                dispatchMain(host, () -> {
                    if (callback != null) {
                        callback.onRewardVerify(rewardVerify, rewardAmount, rewardName, code, msg);
                    }
                });
            }

            @Override
            public void onAdSkip() {
                // A skip reaches the caller as onAdClose but never records the reward task;
                // without a verified reward the play callback shows the toast.
                dispatchMain(host, () -> {
                    if (callback != null) {
                        callback.onAdClose();
                    }
                });
            }

            @Override
            public void onAdClose() {
                dispatchMain(host, () -> {
                    // The task is recorded only when a reward was verified and the DB model
                    // exists, and before the caller's onAdClose runs.
                    if (rewardArrived && rewardAdModel != null) {
                        AdvTimeHelper.recordRewardTaskCompleted(rewardAdModel);
                    }
                    if (callback != null) {
                        callback.onAdClose();
                    }
                });
            }

            @Override
            public void onError(int errorCode, String message) {
                // SDK errors reach the caller as onAdLoadFailed with the message only; the error
                // code is dropped.
                dispatchMain(host, () -> {
                    if (callback != null) {
                        callback.onAdLoadFailed(message);
                    }
                });
            }
        });
    }

    // ====================================================================
    // 内部：插屏校验 + 加载
    // ====================================================================

    private void showInterstitial(FragmentActivity activity,
                                  AdvMsgBean model,
                                  String timeKey,
                                  String countKey,
                                  int minTimes,
                                  AdPolicyManager.ShowScene scene) {
        // Every rejection in this method returns silently, since interstitial shortcuts pass no
        // callback.
        if (model == null || activity.isFinishing()) {
            return;
        }
        if (AdvTimeHelper.isIntervalBlocked(model)) {
            Lg.d(TAG, "插屏间隔内，跳过 type=" + model.getAdTypeId());
            return;
        }
        // The cap is the larger of the model's times and minTimes: times 5 gives 5, and times 0
        // with minTimes 2 gives 2.
        if (!AdvTimeHelper.judgeCanShowAd(timeKey, countKey, Math.max(model.getTimes(), minTimes))) {
            return;
        }
        loadAd(new AdParamsBean.Builder()
                .setActivity(activity)
                .setContext(activity)
                .setModel(model)
                .setScene(scene)
                .build(), null);
        // As with splash, the count is bumped right after the load request, and only when the
        // model's times is positive.
        if (model.getTimes() > 0) {
            AdvTimeHelper.setClickAdvCount(countKey);
        }
    }

}
