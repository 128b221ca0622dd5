/*
 * Runs the ad system's one-time setup, health score, status text and teardown as a singleton
 * guarded by the isInitialized flag. initialize creates the reward, policy and analytics
 * singletons, starts preloading and installs a logging reward listener. release tears down policy
 * and analytics and clears the flag so initialize can run again. The health score and status text
 * read from these same singletons.
 */
package com.st.helper.ad;

import com.st.utils.Lg;

/**
 * 广告系统全局管理：初始化、状态与释放。
 */
public class AdGlobalManager {
    private static final String TAG = "AdGlobalManager";

    /**
     * Set only at the end of initialize and cleared by release.
     */
    private boolean isInitialized = false;

    private AdGlobalManager() {}

    private static class Holder {
        private static final AdGlobalManager INSTANCE = new AdGlobalManager();
    }

    public static AdGlobalManager get() {
        return Holder.INSTANCE;
    }

    /**
     * 初始化广告系统。
     * 重复调用幂等，仅首次生效。
     */
    public void initialize() {
        if (isInitialized) {
            Lg.d(TAG, "广告系统已初始化");
            return;
        }

        Lg.d(TAG, "开始初始化广告系统...");

        // These get() calls create the three singletons in this order before preloading starts.
        UserRewardSystem.get();
        AdPolicyManager.get();
        AdRevenueAnalytics.get();

        AdPolicyManager.get().startPreload();

        UserRewardSystem.get().setOnRewardListener(new UserRewardSystem.OnRewardListener() {
            @Override
            public void onRewardEarned(int points, String reason) {
                Lg.d(TAG, "用户获得奖励: " + points + "积分, " + reason);
            }

            @Override
            public void onPointsChanged(int total) {
                Lg.d(TAG, "用户总积分: " + total);
            }
        });

        isInitialized = true;
        Lg.d(TAG, "广告系统初始化完成");
    }

    /**
     * 0-100：预加载与奖励侧基础指标。
     */
    public int getAdHealthScore() {
        // The score starts at 100, loses 20 with no cached reward ads, gains 10 when
        // AdRewardHelper has one cached, loses 15 with no reward videos left today and loses 10
        // when a next-ad time is pending. All four together give 100-20+10-15-10=65, and the bonus
        // alone clamps 110 to 100.
        int score = 100;
        if (AdPolicyManager.get().getCachedRewardAdCount() == 0) {
            score -= 20;
        }
        if (AdRewardHelper.get().hasCachedAd()) {
            score += 10;
        }
        if (UserRewardSystem.get().getTodayRemainingRewardVideos() == 0) {
            score -= 15;
        }
        long nextAd = AdPolicyManager.get().getNextAdEstimatedTime();
        if (nextAd > 0) {
            score -= 10;
        }
        return Math.max(0, Math.min(100, score));
    }

    public String getSystemStatus() {
        StringBuilder sb = new StringBuilder();
        sb.append("=== 广告系统状态 ===\n");
        sb.append("初始化: ").append(isInitialized).append("\n");
        sb.append("健康度: ").append(getAdHealthScore()).append("/100\n");
        sb.append("\n--- 预加载 ---\n");
        sb.append(AdPolicyManager.get().getPreloadStatus());
        sb.append("\n\n--- 展示策略 ---\n");
        sb.append(AdPolicyManager.get().getStrategyStatus());
        sb.append("\n\n--- 用户激励 ---\n");
        sb.append("总积分: ").append(UserRewardSystem.get().getTotalPoints()).append("\n");
        sb.append("今日积分: ").append(UserRewardSystem.get().getTodayPoints()).append("\n");
        sb.append("剩余激励: ").append(UserRewardSystem.get().getTodayRemainingRewardVideos()).append("次\n");
        return sb.toString();
    }

    public void printDiagnosticReport() {
        Lg.d(TAG, "=== 广告诊断 ===");
        Lg.d(TAG, "健康度: " + getAdHealthScore() + "/100");
        Lg.d(TAG, "激励缓存: " + AdRewardHelper.get().getCachedCount());
        Lg.d(TAG, "今日积分: " + UserRewardSystem.get().getTodayPoints());
        // Integer division by 1000 drops any fractional part before it is shown as seconds.
        Lg.d(TAG, "下次广告: "
                + (AdPolicyManager.get().getNextAdEstimatedTime() / 1000) + "秒");
    }

    public void release() {
        AdPolicyManager.get().release();
        // The session is ended before the analytics reset.
        AdRevenueAnalytics.get().endSession();
        AdRevenueAnalytics.get().reset();
        isInitialized = false;
        Lg.d(TAG, "广告系统已释放");
    }
}
