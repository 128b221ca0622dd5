/*
 * Recommends which ad type to show for a scene and keeps rewarded videos preloaded, using one
 * lazily created instance that holds counters of recent shows. Callers ask getOptimalAdType for a
 * type, and after an ad is actually shown they call recordAdShown. That call is the main place
 * that updates the interstitial streak, the no-ad streak and the last-show time, so skipping it
 * freezes the frequency rules. startPreload runs a preload on a background thread and posts a
 * main-thread check 30 seconds later, which restarts the cycle only while the cache is empty.
 * release cancels the pending check and stops the executor.
 */
package com.st.helper.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.st.advert.csj.CsjSdkInitHelper;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.AdvTimeHelper;
import com.st.utils.Lg;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告策略管理器
 * 提供统一的广告类型选择、频率控制和激励视频预加载
 */
public class AdPolicyManager {
    private static final String TAG = "AdPolicyManager";
    
    /**
     * 广告展示场景
     */
    public enum ShowScene {
        APP_START("启动"),
        PAGE_TRANSITION("页面切换"),
        TOOL_USAGE("工具使用"),
        REWARD_REQUEST("请求奖励"),
        DAILY_TASK("每日任务");
        
        private final String displayName;
        
        ShowScene(String displayName) {
            this.displayName = displayName;
        }
    }
    
    /**
     * 广告类型
     */
    public enum AdType {
        INTERSTITIAL("插屏广告"),
        REWARD_VIDEO("激励视频"),
        BANNER("Banner广告"),
        FULL_SCREEN("全屏视频");
        
        private final String displayName;
        
        AdType(String displayName) {
            this.displayName = displayName;
        }
        
        public String getDisplayName() {
            return displayName;
        }
    }
    
    // 错开间隔参数（毫秒）
    private static final long PREFERRED_AD_INTERVAL_MS = 120000L;  // 120秒
    /**
     * Delay between a preload and the follow-up check; the check repeats only while no rewarded
     * video is cached.
     */
    private static final long PRELOAD_INTERVAL_MS = 30000L;        // 30秒检查一次预加载
    /**
     * Cap on the interstitial streak: once two interstitials are recorded within the 240 second
     * window, the next start or page-transition request tries a rewarded video first.
     */
    private static final int MAX_CONSECUTIVE_INTERSTITIAL = 2;     // 最大连续插屏数
    
    // 状态变量
    private long lastAdShowTime = 0;
    /**
     * Raised only by recordAdShown(INTERSTITIAL). Cleared by a recorded reward video, a gap of
     * more than 240 seconds, reaching the cap, or reset().
     */
    private int consecutiveInterstitialCount = 0;
    /**
     * Raised each time getOptimalAdType falls through to its default branch. Cleared by a recorded
     * interstitial, reward video or banner, but not by FULL_SCREEN.
     */
    private int consecutiveNoAdCount = 0;
    private AdType lastAdType = null;
    private long lastRewardShowTime = 0;
    
    // 线程相关
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker runs queued preloads one at a time, in order, off the main thread.
     */
    private final ExecutorService preloadExecutor = Executors.newSingleThreadExecutor();
    
    // 随机数（用于打破固定模式）
    private final Random random = new Random();
    
    /**
     * The nested holder class is loaded, and the instance created, only on the first get() call.
     */
    private static class Holder {
        private static final AdPolicyManager INSTANCE = new AdPolicyManager();
    }
    
    public static AdPolicyManager get() {
        return Holder.INSTANCE;
    }
    
    private AdPolicyManager() {
    }
    
    // ========== 预加载策略 ==========
    
    /**
     * 开始预加载
     */
    public void startPreload() {
        Lg.d(TAG, "开始预加载激励视频");
        preloadExecutor.execute(this::preloadRewardAds);
        // Every call posts another delayed check, so calling startPreload repeatedly while a check
        // is pending stacks several checks.
        scheduleNextPreload();
    }
    
    /**
     * 预加载激励视频
     */
    private void preloadRewardAds() {
        try {
            AdvMsgBean advBean = AdDbHelper.searchRewardAdvertBySite();
            // With no rewarded-ad configuration for the site, nothing is preloaded.
            if (advBean == null) return;
            
            // The context is null until the SDK helper has been initialised; until then the
            // preload is skipped.
            Context context = CsjSdkInitHelper.get().getContext();
            if (context != null) {
                AdRewardHelper.get().preload(context, advBean.getAdCodeId());
            }
        } catch (Exception e) {
            // Any failure is only logged; the follow-up check was already posted by startPreload,
            // so the cycle continues.
            Lg.e(TAG, "预加载激励视频失败: " + e.getMessage());
        }
    }
    
    /**
     * 调度下一次预加载（缓存为空时才重新预加载）
     */
    private void scheduleNextPreload() {
        mainHandler.postDelayed(() -> {
            // Runs on the main thread. An empty cache calls startPreload again, which posts the
            // next check. A non-empty cache ends the chain until startPreload is called again.
            if (AdRewardHelper.get().getCachedCount() < 1) {
                startPreload();
            }
        }, PRELOAD_INTERVAL_MS);
    }
    
    // ========== 广告类型优化 ==========
    
    /**
     * 获取当前最优广告类型
     * 
     * @param scene 展示场景
     * @param preferReward 是否优先推荐激励视频
     * @return 推荐的广告类型，不适合展示时返回null
     */
    public AdType getOptimalAdType(ShowScene scene, boolean preferReward) {
        // 用户主动请求，优先激励视频
        if (preferReward) {
            // Returns before the 240 second reset and without checking that any ad is available.
            return AdType.REWARD_VIDEO;
        }
        
        // 距上次广告超过240秒，重置连续插屏计数
        if (System.currentTimeMillis() - lastAdShowTime > 240000L) {
            // When nothing has been shown yet, lastAdShowTime is 0 and the gap is huge, so the
            // count resets. A last show 300 seconds ago also resets it.
            consecutiveInterstitialCount = 0;
        }
        
        // 用户主动获取奖励，优先激励视频
        if ((scene == ShowScene.REWARD_REQUEST || scene == ShowScene.DAILY_TASK)
                && UserRewardSystem.get().canShowRewardAd()) {
            // If UserRewardSystem refuses, reward scenes fall through to the default branch.
            return AdType.REWARD_VIDEO;
        }
        
        // 启动/页面切换，选择插屏（但有频率限制）
        if (scene == ShowScene.APP_START || scene == ShowScene.PAGE_TRANSITION) {
            // Example: two interstitials recorded within 240 seconds give a count of 2. The count
            // resets to 0, and a reward video is returned if allowed; otherwise the interstitial
            // check below still runs.
            if (consecutiveInterstitialCount >= MAX_CONSECUTIVE_INTERSTITIAL) {
                // 达到上限，重置计数并尝试激励视频
                consecutiveInterstitialCount = 0;
                if (UserRewardSystem.get().canShowRewardAd()) {
                    return AdType.REWARD_VIDEO;
                }
            }
            // No interstitial configuration leaves start and page-transition requests to the
            // default branch.
            if (canShowInterstitialAd()) {
                return AdType.INTERSTITIAL;
            }
        }
        
        // 工具使用结束，优先插屏
        if (scene == ShowScene.TOOL_USAGE) {
            // Tool-usage requests get an interstitial without the configuration check used above.
            return AdType.INTERSTITIAL;
        }
        
        // 默认策略：连续3次及以上未展示时，按30%概率尝试Banner
        consecutiveNoAdCount++;
        // The counter rises before the test, so the third fall-through in a row is the first
        // eligible one. nextInt(100) < 30 gives a 30% chance. The counter keeps growing until a
        // show is recorded.
        if (consecutiveNoAdCount >= 3 && random.nextInt(100) < 30) {
            return AdType.BANNER;
        }
        
        // Null tells the caller to show nothing.
        return null;
    }
    
    /**
     * 检查是否可以展示插屏广告
     */
    public boolean canShowInterstitialAd() {
        // True if any one of the three site interstitial configurations exists.
        return AdDbHelper.searchDefaultPageAdvertBySite() != null ||
               AdDbHelper.searchMainPageAdvertBySite() != null ||
               AdDbHelper.searchActiveAdvertBySite() != null;
    }
    
    /**
     * 检查是否可以展示激励视频
     */
    public boolean canShowRewardAd() {
        // Either a cached video or UserRewardSystem's permission is enough.
        return AdRewardHelper.get().hasCachedAd() || UserRewardSystem.get().canShowRewardAd();
    }
    
    /**
     * 记录广告展示
     */
    public void recordAdShown(AdType adType) {
        long now = System.currentTimeMillis();
        lastAdShowTime = now;
        lastAdType = adType;
        
        // FULL_SCREEN only updates the timestamp and lastAdType.
        if (adType == AdType.INTERSTITIAL) {
            consecutiveInterstitialCount++;
            consecutiveNoAdCount = 0;
            UserRewardSystem.get().recordInterstitialWatch();
        } else if (adType == AdType.REWARD_VIDEO) {
            consecutiveInterstitialCount = 0;
            consecutiveNoAdCount = 0;
            lastRewardShowTime = now;
            UserRewardSystem.get().recordRewardVideoWatch();
        } else if (adType == AdType.BANNER) {
            consecutiveNoAdCount = 0;
        }
    }
    
    // ========== 工具方法 ==========
    
    /**
     * 重置广告策略
     */
    public void reset() {
        // Leaves the timestamps and lastAdType untouched.
        consecutiveInterstitialCount = 0;
        consecutiveNoAdCount = 0;
    }
    
    /**
     * 检查是否应该展示非侵入式广告（Banner）
     */
    public boolean shouldShowNonIntrusiveAd() {
        // 距上次广告已满间隔，且之后有未展示广告的请求
        return lastAdShowTime != 0 &&
               System.currentTimeMillis() - lastAdShowTime >= PREFERRED_AD_INTERVAL_MS &&
               consecutiveNoAdCount > 0;
    }
    
    /**
     * 获取广告策略状态
     */
    public String getStrategyStatus() {
        String lastType = lastAdType != null ? lastAdType.getDisplayName() : "无";
        // Before any recorded show, lastAdShowTime is 0 and this becomes the seconds since the
        // epoch.
        long intervalSec = (System.currentTimeMillis() - lastAdShowTime) / 1000;
        
        return String.format(
            "上次: %s, 连续插屏: %d, 距上次: %ds",
            lastType, consecutiveInterstitialCount, intervalSec
        );
    }
    
    /**
     * 获取预加载状态
     */
    public String getPreloadStatus() {
        return String.format(
            "激励视频缓存: %d",
            AdRewardHelper.get().getCachedCount()
        );
    }
    
    // ========== 公共查询方法 ==========
    
    /**
     * 获取已缓存的激励视频数量
     * @return 缓存数量
     */
    public int getCachedRewardAdCount() {
        return AdRewardHelper.get().getCachedCount();
    }
    
    /**
     * 获取预计下一次广告展示时间（毫秒）
     * @return 预计时间（无激励视频配置时返回0）
     */
    public long getNextAdEstimatedTime() {
        AdvMsgBean advBean = AdDbHelper.searchRewardAdvertBySite();
        if (advBean == null) {
            return 0L;
        }
        
        // The helper returns seconds; for example, 45 becomes 45000 ms.
        return AdvTimeHelper.getRemainingIntervalSec(advBean) * 1000L;
    }
    
    /**
     * 获取智能提示（用于UI显示）
     * @return 应展示的提示文本
     */
    public String getSmartTip() {
        int remaining = UserRewardSystem.get().getTodayRemainingRewardVideos();
        int points = UserRewardSystem.get().getTodayPoints();
        
        // 检查激励视频剩余间隔
        AdvMsgBean advBean = AdDbHelper.searchRewardAdvertBySite();
        if (advBean != null) {
            long remainingSec = AdvTimeHelper.getRemainingIntervalSec(advBean);
            // A pending interval takes priority over the daily remaining-count tip.
            if (remainingSec > 0) {
                return String.format("下次广告约%d秒后", remainingSec);
            }
        }
        
        if (remaining > 0) {
            return String.format("今日剩余激励视频: %d次, 已获%d积分", remaining, points);
        }
        
        return "观看广告可获得积分奖励";
    }
    
    /**
     * After release the executor stays shut down in this singleton, so a later startPreload would
     * have its task rejected.
     */
    public void release() {
        // shutdown() lets an already queued preload finish but accepts no new tasks, so the
        // pending preload check is dropped too.
        mainHandler.removeCallbacksAndMessages(null);
        preloadExecutor.shutdown();
        AdRewardHelper.get().clearCache();
    }
}
