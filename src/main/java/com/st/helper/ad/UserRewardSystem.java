/*
 * Keeps an in-memory points balance earned from ad views and banner clicks, reached through one
 * lazily created shared instance. Each interstitial or reward-video record first runs the daily
 * reset check, then rejects the call if that type's cap is reached, or else bumps the counter,
 * adds points through addPoints and updates a history entry for the current epoch day. addPoints
 * calls onPointsChanged right away on the caller's thread, while onRewardEarned is posted to the
 * main looper and runs later. Balances, counters and history live only in fields, so nothing
 * outlives the process.
 */
package com.st.helper.ad;

import android.os.Handler;
import android.os.Looper;

import com.st.utils.Lg;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户看广告奖励系统
 * - 每日上限：插屏广告10次，激励视频5次
 * - 每日自动重置
 * - 积分奖励机制
 */
public class UserRewardSystem {

    private static final String TAG = "UserRewardSystem";

    // 配置常量
    private static final int DAILY_INTERSTITIAL_LIMIT = 10;
    private static final int DAILY_REWARD_VIDEO_LIMIT = 5;
    private static final int POINTS_PER_INTERSTITIAL = 1;
    /**
     * With these values the capped sources give at most 10 × 1 + 5 × 5 = 35 points per reset
     * window; banner clicks add on top without a cap.
     */
    private static final int POINTS_PER_REWARD_VIDEO = 5;
    private static final int POINTS_PER_BANNER_CLICK = 2; // Banner点击奖励

    // 每日重置时间（毫秒）
    private static final long DAY_RESET_TIME = 24 * 60 * 60 * 1000L;

    // 数据
    private int totalPoints = 0;
    private int todayInterstitialCount = 0;
    private int todayRewardVideoCount = 0;
    /**
     * The window starts when the instance is created, not at midnight, so the first reset comes
     * more than 24 hours after the first get() call.
     */
    private long lastResetTime = System.currentTimeMillis();

    // 监听器
    private OnRewardListener rewardListener;

    // 广告观看记录
    private final Map<String, AdWatchHistory> watchHistory = new HashMap<>();

    /**
     * The JVM initializes Holder on the first get(), which creates the single instance once, even
     * if several threads call get() at the same time.
     */
    private static class Holder {
        private static UserRewardSystem instance = new UserRewardSystem();
    }

    public static UserRewardSystem get() {
        return Holder.instance;
    }

    private UserRewardSystem() {
        checkAndResetDaily();
    }

    /**
     * 记录插屏广告观看
     */
    public void recordInterstitialWatch() {
        // The reset has to run before the limit test, or the first watch of a new window would be
        // rejected on the last window's count.
        checkAndResetDaily();
        if (todayInterstitialCount >= DAILY_INTERSTITIAL_LIMIT) {
            Lg.d(TAG, "今日插屏广告观看次数已达上限");
            return;
        }

        todayInterstitialCount++;
        addPoints(POINTS_PER_INTERSTITIAL);

        // 记录历史
        AdWatchHistory history = getOrCreateHistory(getTodayKey());
        // The history key is the UTC epoch day, while the counters above reset on the rolling
        // window, so the two can fall on different days.
        history.interstitialCount++;
        history.totalPoints += POINTS_PER_INTERSTITIAL;

        // 通知奖励
        notifyReward(POINTS_PER_INTERSTITIAL, "观看插屏广告奖励");
        Lg.d(TAG, "插屏广告观看成功, +" + POINTS_PER_INTERSTITIAL + "积分, 今日已观看: " + todayInterstitialCount + "/" + DAILY_INTERSTITIAL_LIMIT);
    }

    /**
     * 记录激励视频观看
     */
    public void recordRewardVideoWatch() {
        checkAndResetDaily();
        if (todayRewardVideoCount >= DAILY_REWARD_VIDEO_LIMIT) {
            Lg.d(TAG, "今日激励视频观看次数已达上限");
            return;
        }

        todayRewardVideoCount++;
        addPoints(POINTS_PER_REWARD_VIDEO);

        // 记录历史
        AdWatchHistory history = getOrCreateHistory(getTodayKey());
        history.rewardVideoCount++;
        history.totalPoints += POINTS_PER_REWARD_VIDEO;

        // 通知奖励
        notifyReward(POINTS_PER_REWARD_VIDEO, "观看激励视频奖励");
        Lg.d(TAG, "激励视频观看成功, +" + POINTS_PER_REWARD_VIDEO + "积分, 今日已观看: " + todayRewardVideoCount + "/" + DAILY_REWARD_VIDEO_LIMIT);
    }

    /**
     * 记录Banner点击
     */
    public void recordBannerClick() {
        // There is no cap, reset check, history entry or onRewardEarned post here, so banner
        // points raise getTotalPoints but never getTodayPoints.
        addPoints(POINTS_PER_BANNER_CLICK);
        Lg.d(TAG, "Banner点击成功, +" + POINTS_PER_BANNER_CLICK + "积分");
    }

    /**
     * 获取总积分
     */
    public int getTotalPoints() {
        return totalPoints;
    }

    /**
     * 获取今日剩余插屏广告次数
     */
    public int getTodayRemainingInterstitials() {
        checkAndResetDaily();
        // Math.max keeps the result at zero or above; for example, after 3 watches it returns 10 −
        // 3 = 7.
        return Math.max(0, DAILY_INTERSTITIAL_LIMIT - todayInterstitialCount);
    }

    /**
     * 获取今日剩余激励视频次数
     */
    public int getTodayRemainingRewardVideos() {
        checkAndResetDaily();
        return Math.max(0, DAILY_REWARD_VIDEO_LIMIT - todayRewardVideoCount);
    }

    /**
     * 是否可以显示激励视频
     */
    public boolean canShowRewardAd() {
        checkAndResetDaily();
        return todayRewardVideoCount < DAILY_REWARD_VIDEO_LIMIT;
    }

    /**
     * 获取今日获得的积分
     */
    public int getTodayPoints() {
        // Reads the current UTC day's history without running the reset check. If nothing was
        // recorded today, it returns 0.
        String todayKey = getTodayKey();
        AdWatchHistory history = watchHistory.get(todayKey);
        return history != null ? history.totalPoints : 0;
    }

    /**
     * 消费积分
     * @return 是否成功扣减
     */
    public boolean consumePoints(int points) {
        // A request for 0 points always succeeds and leaves the total as it is. onPointsChanged is
        // not called on a deduction.
        if (totalPoints < points) {
            Lg.d(TAG, "积分不足, 需要: " + points + ", 当前: " + totalPoints);
            return false;
        }
        totalPoints -= points;
        Lg.d(TAG, "消费积分: " + points + ", 剩余: " + totalPoints);
        return true;
    }

    /**
     * 是否需要显示积分提示
     * 当今日积分为10的倍数时显示
     */
    public boolean shouldShowPointsTip() {
        int todayPoints = getTodayPoints();
        // For example, 5 interstitials plus 1 reward video give 5 + 5 = 10, which returns true; 15
        // returns false, and so does 0.
        return todayPoints > 0 && todayPoints % 10 == 0; // 每10积分提示一次
    }

    /**
     * 设置奖励监听器
     */
    public void setOnRewardListener(OnRewardListener listener) {
        this.rewardListener = listener;
    }

    /**
     * 添加积分
     */
    private void addPoints(int points) {
        // The listener sees the new total before the caller updates history and before
        // onRewardEarned is posted.
        totalPoints += points;
        if (rewardListener != null) {
            rewardListener.onPointsChanged(totalPoints);
        }
    }

    /**
     * 通知奖励
     */
    private void notifyReward(int points, String reason) {
        OnRewardListener listener = rewardListener;
        if (listener != null) {
            // The callback runs later on the main looper, not inside the recording call, on the
            // listener set at the time of the reward.
            handler.post(() -> listener.onRewardEarned(points, reason));
        }
    }

    /**
     * Field initializers run before the constructor body, so the handler exists before any
     * recording call. Posting to the main looper puts reward callbacks on the UI thread, whatever
     * thread recorded the reward.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 检查并重置每日数据
     */
    private void checkAndResetDaily() {
        long currentTime = System.currentTimeMillis();
        // The test is strict: at exactly lastResetTime + 86,400,000 ms nothing resets, and at one
        // more millisecond it does. The new window then starts from this call's time, not from the
        // old boundary.
        if (currentTime - lastResetTime > DAY_RESET_TIME) {
            resetDaily();
            lastResetTime = currentTime;
        }
    }

    /**
     * 重置每日数据
     */
    private void resetDaily() {
        // Only the per-window counters are cleared. totalPoints and the history map stay, and the
        // map gains one entry per day that has activity.
        todayInterstitialCount = 0;
        todayRewardVideoCount = 0;
        Lg.d(TAG, "每日数据已重置");
    }

    /**
     * 获取今天的日期key
     */
    private String getTodayKey() {
        // Integer division turns epoch milliseconds into a UTC day number; for example,
        // 172,800,000 ms gives the key "2".
        long daysSinceEpoch = System.currentTimeMillis() / DAY_RESET_TIME;
        return String.valueOf(daysSinceEpoch);
    }

    /**
     * 获取或创建观看历史记录
     */
    private AdWatchHistory getOrCreateHistory(String dateKey) {
        if (!watchHistory.containsKey(dateKey)) {
            watchHistory.put(dateKey, new AdWatchHistory());
        }
        return watchHistory.get(dateKey);
    }

    /**
     * 奖励监听器
     */
    public interface OnRewardListener {
        /**
         * onPointsChanged receives the running balance, and onRewardEarned receives only the
         * amount just earned and its reason text.
         */
        void onPointsChanged(int totalPoints);
        void onRewardEarned(int points, String reason);
    }

    /**
     * 观看历史记录
     */
    private static class AdWatchHistory {
        /**
         * Per-day tallies of capped ad credits. The total here excludes banner points, so it can
         * be lower than the balance gained that day.
         */
        int interstitialCount = 0;
        int rewardVideoCount = 0;
        int totalPoints = 0;
    }
}
