/*
 * Counts ad impressions and clicks per ad type in memory on a lazily created singleton, derives
 * click-through percentages, and renders a JSON session report. The strings "interstitial",
 * "reward_video", "banner" and "splash" select a per-type counter; any other type string only
 * raises the totals. Load and show start times are kept per ad id and removed on success, failure
 * or completion to log elapsed time. endSession passes the report to the single registered
 * listener without clearing counters, which only reset does. Banner clicks are also forwarded to
 * UserRewardSystem.
 */
package com.st.helper.ad;

import android.os.Handler;
import android.os.Looper;

import com.st.utils.Lg;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据统计助手
 * 提供广告展示、点击等数据的统计和分析功能
 */
public class AdRevenueAnalytics {
    
    private static final String TAG = "AdRevenueAnalytics";
    
    private static class Holder {
        /**
         * Creating the instance runs the constructor, so sessionStartTime starts when get() is
         * first called.
         */
        private static AdRevenueAnalytics instance = new AdRevenueAnalytics();
    }
    
    public static AdRevenueAnalytics get() {
        return Holder.instance;
    }
    
    // 统计计数
    private int totalImpressions = 0;       // 总展示次数
    private int totalClicks = 0;            // 总点击次数
    /**
     * Incremented and cleared in the same places as interstitialImpressions, so the two always
     * hold the same value; the same holds for the other type counts.
     */
    private int interstitialCount = 0;      // 插屏展示次数
    private int rewardVideoCount = 0;       // 激励视频展示次数
    private int bannerCount = 0;            // Banner展示次数
    private int splashCount = 0;            // 开屏展示次数
    
    // 分类型点击
    private int interstitialClicks = 0;
    private int rewardVideoClicks = 0;
    private int bannerClicks = 0;
    
    // 会话信息
    private long sessionStartTime;          // 会话开始时间
    private final Handler handler = new Handler(Looper.getMainLooper());
    
    // 监听器接口
    public interface OnAnalyticsListener {
        void onSessionEnd(String report);
    }
    
    /**
     * Only one listener is kept; setting a new one replaces it, and null makes endSession only
     * log.
     */
    private OnAnalyticsListener listener;
    
    // 场景统计
    private Map<String, Integer> sceneImpressions = new HashMap<>();
    
    // 广告加载时间统计
    private Map<String, Long> adLoadTimes = new HashMap<>();
    /**
     * Maps ad id to show start time; entries are removed when recordAdShowComplete pairs with
     * them.
     */
    private Map<String, Long> adShowTimes = new HashMap<>();
    
    private AdRevenueAnalytics() {
        // Starts the session clock at construction, so a report is meaningful even if startSession
        // is never called.
        startSession();
    }
    
    /**
     * 开始统计会话
     */
    public void startSession() {
        // Only restarts the clock; counters from earlier sessions remain.
        sessionStartTime = System.currentTimeMillis();
        Lg.d(TAG, "广告分析会话开始");
    }
    
    /**
     * 结束统计会话
     */
    public void endSession() {
        if (listener != null) {
            // The report is built only when a listener is registered.
            listener.onSessionEnd(generateSessionReport());
        }
        Lg.d(TAG, "广告分析会话结束");
    }
    
    /**
     * 记录广告展示
     * @param adId 广告ID
     * @param adType 广告类型 (interstitial/reward_video/banner/splash)
     * @param scene 展示场景
     */
    public void recordAdImpression(String adId, String adType, String scene) {
        // Raised for every call, including unknown type strings, so the overall CTR denominator
        // includes them.
        totalImpressions++;
        
        // 分类记录
        if ("interstitial".equals(adType)) {
            // The per-type impression fields are declared further down the class, which Java
            // allows for instance fields used in methods.
            interstitialImpressions++;
            interstitialCount++;
        } else if ("reward_video".equals(adType)) {
            rewardVideoImpressions++;
            rewardVideoCount++;
        } else if ("banner".equals(adType)) {
            bannerImpressions++;
            bannerCount++;
        } else if ("splash".equals(adType)) {
            splashImpressions++;
            splashCount++;
        }
        
        // 记录场景
        sceneImpressions.put(scene, sceneImpressions.getOrDefault(scene, 0) + 1);
        
        Lg.d(TAG, String.format("广告展示: %s, 类型: %s, 场景: %s", adId, adType, scene));
    }
    
    /**
     * 记录广告点击
     * @param adId 广告ID
     * @param adType 广告类型
     */
    public void recordAdClick(String adId, String adType) {
        // Clicks with an unknown type, and splash clicks, only raise totalClicks.
        totalClicks++;
        
        if ("interstitial".equals(adType)) {
            interstitialClicks++;
        } else if ("reward_video".equals(adType)) {
            rewardVideoClicks++;
        } else if ("banner".equals(adType)) {
            // A banner click is also credited to the user task system.
            bannerClicks++;
            // 同步到用户任务系统
            UserRewardSystem.get().recordBannerClick();
        }
        
        Lg.d(TAG, String.format("广告点击: %s, 类型: %s", adId, adType));
    }
    
    /**
     * 记录广告加载开始
     * @param adId 广告ID
     */
    public void recordAdLoadStart(String adId) {
        // A second load start for the same id overwrites the earlier time.
        adLoadTimes.put(adId, System.currentTimeMillis());
        Lg.d(TAG, "广告开始加载: " + adId);
    }
    
    /**
     * 记录广告加载成功
     * @param adId 广告ID
     */
    public void recordAdLoadSuccess(String adId) {
        // Removing the entry means a duplicate success logs nothing, as does a success with no
        // recorded start.
        Long startTime = adLoadTimes.remove(adId);
        if (startTime != null) {
            long loadTime = System.currentTimeMillis() - startTime;
            Lg.d(TAG, String.format("广告加载成功: %s, 耗时: %dms", adId, loadTime));
        }
    }
    
    /**
     * 记录广告加载失败
     * @param adId 广告ID
     * @param reason 失败原因
     */
    public void recordAdLoadFailed(String adId, String reason) {
        // A failure discards the start time without logging a duration.
        adLoadTimes.remove(adId);
        Lg.d(TAG, String.format("广告加载失败: %s, 原因: %s", adId, reason));
    }
    
    /**
     * 记录广告展示开始
     * @param adId 广告ID
     */
    public void recordAdShowStart(String adId) {
        // As with load times, a repeated start for the same id replaces the earlier one.
        adShowTimes.put(adId, System.currentTimeMillis());
    }
    
    /**
     * 记录广告展示完成
     * @param adId 广告ID
     */
    public void recordAdShowComplete(String adId) {
        // Completion without a matching start is ignored.
        Long startTime = adShowTimes.remove(adId);
        if (startTime != null) {
            long duration = System.currentTimeMillis() - startTime;
            Lg.d(TAG, String.format("广告展示完成: %s, 展示时长: %dms", adId, duration));
        }
    }
    
    /**
     * 设置监听器
     */
    public void setOnAnalyticsListener(OnAnalyticsListener listener) {
        this.listener = listener;
    }
    
    // ========== CTR计算 ==========
    
    /**
     * 获取插屏广告点击率
     */
    public double getInterstitialCTR() {
        // Percentage, for example 3 clicks over 40 impressions gives 7.5. The zero check avoids a
        // NaN result.
        if (interstitialImpressions == 0) return 0;
        return (double) interstitialClicks / interstitialImpressions * 100;
    }
    
    /**
     * 获取激励视频点击率
     */
    public double getRewardVideoCTR() {
        if (rewardVideoImpressions == 0) return 0;
        return (double) rewardVideoClicks / rewardVideoImpressions * 100;
    }
    
    /**
     * 获取Banner广告点击率
     */
    public double getBannerCTR() {
        if (bannerImpressions == 0) return 0;
        return (double) bannerClicks / bannerImpressions * 100;
    }
    
    /**
     * 获取总点击率
     */
    public double getOverallCTR() {
        // Uses all impressions and clicks, including types that have no per-type counter.
        if (totalImpressions == 0) return 0;
        return (double) totalClicks / totalImpressions * 100;
    }
    
    // 分类型展示统计
    private int interstitialImpressions = 0;
    private int rewardVideoImpressions = 0;
    private int bannerImpressions = 0;
    private int splashImpressions = 0;
    
    // ========== 报告生成 ==========
    
    /**
     * 生成会话报告
     * @return JSON格式的统计报告
     */
    public String generateSessionReport() {
        // Measured from the last startSession, not from the last reset.
        long duration = System.currentTimeMillis() - sessionStartTime;
        
        // Shows only the time of day, so the start date is not in the report.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        
        JSONObject report = new JSONObject();
        try {
            // 基本信息
            report.put("session_start", sdf.format(new Date(sessionStartTime)));
            report.put("session_duration", formatDuration(duration));
            
            // 总体数据
            report.put("total_impressions", totalImpressions);
            report.put("total_clicks", totalClicks);
            // Rendered as text with two decimals, for example "7.50%".
            report.put("overall_ctr", String.format("%.2f%%", getOverallCTR()));
            
            // 分类型数据
            JSONObject breakdown = new JSONObject();
            
            JSONObject interstitial = new JSONObject();
            interstitial.put("count", interstitialCount);
            interstitial.put("impressions", interstitialImpressions);
            interstitial.put("clicks", interstitialClicks);
            interstitial.put("ctr", String.format("%.2f%%", getInterstitialCTR()));
            breakdown.put("interstitial", interstitial);
            
            JSONObject rewardVideo = new JSONObject();
            rewardVideo.put("count", rewardVideoCount);
            rewardVideo.put("impressions", rewardVideoImpressions);
            rewardVideo.put("clicks", rewardVideoClicks);
            rewardVideo.put("ctr", String.format("%.2f%%", getRewardVideoCTR()));
            breakdown.put("reward_video", rewardVideo);
            
            JSONObject banner = new JSONObject();
            banner.put("count", bannerCount);
            banner.put("impressions", bannerImpressions);
            banner.put("clicks", bannerClicks);
            banner.put("ctr", String.format("%.2f%%", getBannerCTR()));
            breakdown.put("banner", banner);
            
            // Splash has no ctr entry because splash clicks are never counted.
            JSONObject splash = new JSONObject();
            splash.put("count", splashCount);
            splash.put("impressions", splashImpressions);
            breakdown.put("splash", splash);
            
            report.put("breakdown", breakdown);
            
            // 场景分布
            JSONObject scenes = new JSONObject();
            // Copies the per-scene counts as they stand at report time.
            for (Map.Entry<String, Integer> entry : sceneImpressions.entrySet()) {
                scenes.put(entry.getKey(), entry.getValue());
            }
            report.put("scenes", scenes);
            
        } catch (JSONException e) {
            // The partly filled report is still returned after a JSONException.
            Lg.e(TAG, "生成报告失败: " + e.getMessage());
        }
        
        return report.toString();
    }
    
    /**
     * 重置统计数据
     */
    public void reset() {
        // Does not restart sessionStartTime or remove the listener.
        totalImpressions = 0;
        totalClicks = 0;
        interstitialCount = 0;
        rewardVideoCount = 0;
        bannerCount = 0;
        splashCount = 0;
        interstitialImpressions = 0;
        rewardVideoImpressions = 0;
        bannerImpressions = 0;
        splashImpressions = 0;
        interstitialClicks = 0;
        rewardVideoClicks = 0;
        bannerClicks = 0;
        sceneImpressions.clear();
        adLoadTimes.clear();
        adShowTimes.clear();
        Lg.d(TAG, "统计数据已重置");
    }
    
    /**
     * 格式化时间
     */
    private String formatDuration(long milliseconds) {
        // Example: 3,725,000 ms is 3725 s, 62 min and 1 h, with 5 s and 2 min left over after the
        // modulo steps, giving "01:02:05".
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        seconds = seconds % 60;
        minutes = minutes % 60;
        
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }
    
    // ========== 快速统计 ==========
    
    /**
     * 打印快速统计
     */
    public void printQuickReport() {
        // Splash figures are not part of the quick report.
        Lg.d(TAG, "=== 广告数据快速报告 ===");
        Lg.d(TAG, "总展示: " + totalImpressions + ", 总点击: " + totalClicks + 
              ", 整体CTR: " + String.format("%.2f%%", getOverallCTR()));
        Lg.d(TAG, "插屏: " + interstitialImpressions + "次, CTR: " + 
              String.format("%.2f%%", getInterstitialCTR()));
        Lg.d(TAG, "激励视频: " + rewardVideoImpressions + "次, CTR: " + 
              String.format("%.2f%%", getRewardVideoCTR()));
        Lg.d(TAG, "Banner: " + bannerImpressions + "次, CTR: " + 
              String.format("%.2f%%", getBannerCTR()));
        Lg.d(TAG, "========================");
    }
}
