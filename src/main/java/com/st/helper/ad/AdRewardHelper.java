/*
 * A thin singleton facade over CsjAdLoader for rewarded video. loadAndShow builds a loader
 * configuration from the activity and code id, while preload, the cache queries and clearCache
 * forward straight to the loader. wrapCallback adapts the loader's callback to the public
 * RewardCallback interface. Callers implement RewardCallback, or extend SimpleRewardCallback and
 * override only the events they need.
 */
package com.st.helper.ad;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.st.advert.csj.CsjAdLoader;
import com.st.advert.csj.callbacks.CsjRewardCallback;
import com.st.advert.csj.config.CsjAdConfig;
import com.st.utils.Lg;

/**
 * 激励视频广告助手类
 * 简化激励视频的加载和展示流程
 */
public class AdRewardHelper {
    
    private static final String TAG = "AdRewardHelper";
    
    private static class Holder {
        private static final AdRewardHelper INSTANCE = new AdRewardHelper();
    }
    
    public static AdRewardHelper get() {
        return Holder.INSTANCE;
    }
    
    private AdRewardHelper() {
    }
    
    /**
     * 激励视频回调接口
     */
    public interface RewardCallback {
        /** 视频播放完成 */
        void onVideoComplete();
        /** 广告校验回调 */
        void onRewardVerify(boolean verified, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        /** 关闭视频 */
        void onAdClose();
        /** 广告展示 */
        void onAdShow();
        /** 请求错误 */
        void onError(int code, String msg);
        /** 跳过视频 */
        void onAdSkip();
    }
    
    /**
     * 简易回调（部分方法可选实现）
     */
    public static class SimpleRewardCallback implements RewardCallback {
        /**
         * Every method here is a no-op, so subclasses override only what they use.
         */
        @Override
        public void onVideoComplete() { }
        
        @Override
        public void onRewardVerify(boolean verified, int rewardAmount, String rewardName, int errorCode, String errorMsg) { }
        
        @Override
        public void onAdClose() { }
        
        @Override
        public void onAdShow() { }
        
        @Override
        public void onError(int code, String msg) { }
        
        @Override
        public void onAdSkip() { }
    }
    
    /**
     * 加载并展示激励视频
     * @param activity 宿主Activity
     * @param codeId 广告代码位ID
     * @param callback 回调
     */
    public void loadAndShow(FragmentActivity activity, String codeId, RewardCallback callback) {
        // Uses index 0 when the caller has no instance index.
        loadAndShow(activity, codeId, 0L, callback);
    }
    
    /**
     * 加载并展示激励视频（多实例）
     * @param activity 宿主Activity
     * @param codeId 广告代码位ID
     * @param indexId 索引ID
     * @param callback 回调
     */
    public void loadAndShow(FragmentActivity activity, 
                            String codeId, 
                            long indexId, 
                            RewardCallback callback) {
        // The activity must be non-null because its application context is read while building the
        // configuration.
        CsjAdConfig config = new CsjAdConfig.Builder()
                .setActivity(activity)
                .setContext(activity.getApplicationContext())
                .setPosId(codeId)
                .setType(2)
                .setIndexId(indexId)
                .build();
        
        // A null callback is wrapped to null and handed to the loader as is.
        CsjAdLoader.get().loadAdv(config, wrapCallback(callback));
        Lg.d(TAG, "加载激励视频: " + codeId);
    }
    
    /**
     * 预加载激励视频
     * @param context 上下文
     * @param codeId 广告代码位ID
     */
    public void preload(Context context, String codeId) {
        // The context is only null-checked and is not passed to the loader.
        if (context == null) return;
        CsjAdLoader.get().preloadRewardAd(codeId);
    }
    
    /**
     * 检查是否有缓存的激励视频
     * @return 是否有缓存
     */
    public boolean hasCachedAd() {
        // Whether a video is cached is decided entirely by the loader.
        return CsjAdLoader.get().hasCachedRewardAd();
    }
    
    /**
     * 获取已缓存的激励视频数量
     */
    public int getCachedCount() {
        return CsjAdLoader.get().getCachedRewardAdCount();
    }
    
    /**
     * 清理缓存
     */
    public void clearCache() {
        CsjAdLoader.get().clearAdCache();
    }
    
    /**
     * 包装回调，将内部CsjRewardCallback转换为公共接口
     */
    private CsjRewardCallback wrapCallback(RewardCallback callback) {
        // Returns null rather than a no-op wrapper when no callback is given.
        if (callback == null) return null;
        
        return new CsjRewardCallback() {
            @Override
            public void onAdvShow() {
                // The loader's onAdvShow is mapped to the public onAdShow.
                callback.onAdShow();
            }
            
            @Override
            public void onVideoComplete() {
                callback.onVideoComplete();
            }
            
            @Override
            public void onRewardVerify(boolean verified, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                callback.onRewardVerify(verified, rewardAmount, rewardName, errorCode, errorMsg);
            }
            
            @Override
            public void onAdClose() {
                callback.onAdClose();
            }
            
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
            
            @Override
            public void onAdSkip() {
                callback.onAdSkip();
            }
            
            // Click events are not exposed through RewardCallback and are dropped here.
            @Override
            public void onAdClicked(int type) {
            }
        };
    }
}
