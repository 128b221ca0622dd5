/*
 * Loads ads through one shared loader: loadAdv checks the config and position id, may throttle
 * repeat requests per position id, asks CsjAdFactoryProducer for a handler that matches the
 * config, and then starts loading with the caller's callback. The latest handler is kept in a
 * field so releaseAd can release it. Reward-video preloading and the cache queries hand off to
 * CsjAdPreLoader. Preloading uses the context saved by CsjSdkInitHelper, so it starts nothing
 * until SDK init has run.
 */
package com.st.advert.csj;

import android.content.Context;
import android.text.TextUtils;

import com.st.advert.csj.adapter.LoadMoreRecyclerView;
import com.st.advert.csj.callbacks.CsjAdBaseCallback;
import com.st.advert.csj.config.CsjAdConfig;
import com.st.advert.csj.factory.CsjAdvInterface;
import com.st.advert.csj.factory.CsjFeedListAdv;
import com.st.advert.csj.util.CsjAdPreLoader;
import com.st.advert.csj.util.CsjAdRequestThrottler;
import com.st.utils.Lg;
import com.st.utils.ToastUtil;

/**
 * 加载广告入口类
 **/
public class CsjAdLoader {

    /**
     * Holds only the handler from the latest successful factory lookup; a later loadAdv replaces
     * the reference, and releaseAd releases whatever is held now and clears it.
     */
    private CsjAdvInterface advInterface;

    private CsjAdLoader() {
    }   //禁止外部实例化

    /**
     * Holder idiom: the JVM builds the instance on the first call to get(), and class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static CsjAdLoader instance = new CsjAdLoader();
    }

    public static CsjAdLoader get() {
        return Holder.instance;
    }   //获取广告加载器

    /**
     * 加载入口，传入广告参数就行
     *
     * @param config   广告配置
     * @param callback 广告回调
     */
    public void loadAdv(CsjAdConfig config, CsjAdBaseCallback callback) {
        // Every shorter overload ends up in the four-argument loadAdv, passing a null list view
        // and false for bypass when they are not given.
        loadAdv(config, null, callback, false);
    }

    /**
     * 加载入口，传入广告参数就行
     *
     * @param config   广告配置
     * @param callback 广告回调
     * @param bypass   是否绕过频率限制
     */
    public void loadAdv(CsjAdConfig config, CsjAdBaseCallback callback, boolean bypass) {
        loadAdv(config, null, callback, bypass);
    }

    /**
     * 加载入口，传入广告参数就行
     *
     * @param config   广告配置
     * @param listView 列表控件
     * @param callback 广告回调
     */
    public void loadAdv(CsjAdConfig config, LoadMoreRecyclerView listView, CsjAdBaseCallback callback) {
        loadAdv(config, listView, callback, false);
    }

    /**
     * 加载入口，传入广告参数就行
     *
     * @param config   广告配置
     * @param listView 列表控件
     * @param callback 广告回调
     * @param bypass   是否绕过频率限制
     */
    public void loadAdv(CsjAdConfig config, LoadMoreRecyclerView listView, CsjAdBaseCallback callback, boolean bypass) {
        // A null config or an empty position id returns without calling the callback, so the
        // caller is not told that nothing loaded.
        if (config == null) {
            ToastUtil.showLog("广告参数异常，暂不加载广告---- config：" + config);
            Lg.e("广告参数异常，暂不加载广告---- config：" + config);
            return;
        }

        String posId = config.getPosId();
        if (TextUtils.isEmpty(posId)) {
            Lg.e("广告位参数异常，暂不加载广告---- config：" + config);
            return;
        }

        // 检查请求频率限制
        if (!bypass && shouldApplyRequestThrottle(config) && !CsjAdRequestThrottler.get().canRequest(posId)) {
            Lg.d("CsjAdLoader", "请求频率超限，跳过广告请求: " + posId);
            if (callback != null) {
                callback.onError(-1, "请求过于频繁，请稍后重试");
            }
            return;
        }

        //加载流程：3.设置广告--加载广告
        advInterface = CsjAdFactoryProducer.get().getAdvFactory(config);

        // A null handler means the factory has nothing for this config; the callback then gets -1,
        // the same code the throttle path uses.
        if (advInterface == null) {
            Lg.e("广告类型异常错误,请检查是否适配该广告---- advInterface ：" + advInterface);
            if (callback != null) {
                callback.onError(-1, "广告类型异常");
            }
            return;
        }

        // Only feed-list handlers get the list view, and it may be null when an overload without
        // one was used.
        if (advInterface instanceof CsjFeedListAdv) {
            ((CsjFeedListAdv) advInterface).setListView(listView);
        }
        advInterface.loadCallback(callback);
    }

    /**
     * 预加载激励视频广告
     *
     * @param posId 激励视频广告位ID
     */
    public void preloadRewardAd(String posId) {
        if (TextUtils.isEmpty(posId)) {
            Lg.e("预加载广告位参数异常: " + posId);
            return;
        }
        // The context is null until CsjSdkInitHelper.doInit has run; then no preload starts,
        // though the log line below still prints.
        Context context = CsjSdkInitHelper.get().getContext();
        if (context != null) {
            CsjAdPreLoader.get().preloadRewardAd(posId, context);
        }
        Lg.d("CsjAdLoader", "开始预加载激励视频广告: " + posId);
    }

    /**
     * 检查是否有预加载的广告
     *
     * @return true表示有可用缓存
     */
    public boolean hasCachedRewardAd() {
        return CsjAdPreLoader.get().hasCachedAd();
    }

    /**
     * 获取当前缓存广告数量
     *
     * @return 缓存数量
     */
    public int getCachedRewardAdCount() {
        return CsjAdPreLoader.get().getCacheSize();
    }

    /**
     * 清空预加载缓存
     */
    public void clearAdCache() {
        CsjAdPreLoader.get().clearCache();
        Lg.d("CsjAdLoader", "广告缓存已清空");
    }

    /**
     * 释放广告loader
     */
    public void releaseAd() {
        if (advInterface != null) {
            advInterface.onRelease();
            advInterface = null;
        }
    }

    // 类型 8、6、9 的广告不做请求频率限制
    private static boolean shouldApplyRequestThrottle(CsjAdConfig config) {
        // loadAdv already rejects a null config, so this branch only matters to other callers.
        if (config == null) {
            return true;
        }
        int type = config.getType();
        return type != 8
                && type != 6
                && type != 9;
    }
}
