/*
 * Keeps a process-wide cache of reward video ads keyed by position id. preloadRewardAd checks the
 * SDK, the cache and the shared throttler, then asks the SDK to load, and the load callbacks store
 * the ad through putCache. take hands each ad out once. Entries older than 180 s are purged lazily
 * by every call except clearCache, and at most three are held.
 */
package com.st.advert.csj.util;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.st.advert.csj.CsjSdkInitHelper;
import com.st.permission.PermissionTimer;
import com.st.utils.Lg;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 激励广告预加载器
 * SDK初始化后可用，缓存广告资源，减少播放时的等待时间。
 * 加载前经过 {@link CsjAdRequestThrottler} 流控检查。
 */
public class CsjAdPreLoader {

    private static final String TAG = "CsjAdPreLoader";
    /** 缓存过期时间：3分钟 */
    private static final long STALE_MS = 180_000L;
    /** 最大缓存数量 */
    private static final int MAX_CACHE = 3;

    private static class Holder {
        private static final CsjAdPreLoader INSTANCE = new CsjAdPreLoader();
    }

    /**
     * Insertion order is what putCache evicts by; the map is only touched under the instance lock.
     */
    private final Map<String, CacheEntry> cache = new LinkedHashMap<>();

    public static CsjAdPreLoader get() {
        return Holder.INSTANCE;
    }

    private CsjAdPreLoader() {
    }

    /**
     * 预加载激励视频广告。
     */
    public synchronized void preloadRewardAd(final String posId, Context ctx) {
        if (TextUtils.isEmpty(posId) || ctx == null || !CsjSdkInitHelper.isInited()) {
            return;
        }
        // Purging first lets an expired entry for posId be reloaded instead of blocking the
        // request.
        cleanExpired();
        // A load still in flight is not in the cache, so a repeat call can pass here; the
        // throttler's 60 s per-position gap then refuses it.
        if (cache.containsKey(posId)) {
            return;
        }
        if (!CsjAdRequestThrottler.get().canRequest(posId)) {
            Lg.d(TAG, "预加载被限流: " + posId);
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setExpressViewAcceptedSize(500, 500)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(1)
                .build();
        TTAdNative ttAdNative = CsjSdkInitHelper.get().getAdManager()
                .createAdNative(ctx.getApplicationContext());
        PermissionTimer.checkPermission(ctx.getApplicationContext());
        // The listener runs after this method has returned and released the lock; putCache takes
        // the lock again.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Nothing is cached on failure, yet the throttler already counted the request, so
                // this posId stays blocked for the rest of its 60 s.
                Lg.d(TAG, "预加载失败: " + posId + ", " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                putCache(posId, ad);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // If both callbacks fire, this second put replaces the first entry's value and
                // renews its timestamp while keeping its place in the order.
                putCache(posId, ad);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * One-shot: the ad is removed, so a second take for the same posId returns null until another
     * preload lands.
     */
    public synchronized TTRewardVideoAd take(String posId) {
        cleanExpired();
        CacheEntry entry = cache.remove(posId);
        return entry != null ? entry.ad : null;
    }

    public synchronized boolean hasCachedAd() {
        cleanExpired();
        return !cache.isEmpty();
    }

    public synchronized int getCacheSize() {
        cleanExpired();
        return cache.size();
    }

    public synchronized void clearCache() {
        cache.clear();
    }

    private synchronized void putCache(String posId, TTRewardVideoAd ad) {
        if (ad == null) {
            return;
        }
        cleanExpired();
        // With MAX_CACHE 3, storing a new id while three are held evicts the earliest inserted
        // one. An id already held is only replaced.
        while (cache.size() >= MAX_CACHE && !cache.containsKey(posId)) {
            String eldest = cache.keySet().iterator().next();
            cache.remove(eldest);
        }
        // The timestamp marks when the ad is stored, so the 180 s runs from the callback, not from
        // the request.
        cache.put(posId, new CacheEntry(ad, System.currentTimeMillis()));
        Lg.d(TAG, "激励视频已缓存: " + posId + ", size=" + cache.size());
    }

    /**
     * Scans every entry rather than stopping early, because a replaced entry keeps its place with
     * a new timestamp, so order is not by age. An entry exactly 180_000 ms old survives the strict
     * comparison.
     */
    private synchronized void cleanExpired() {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<String, CacheEntry>> it = cache.entrySet().iterator();
        while (it.hasNext()) {
            if (now - it.next().getValue().timestamp > STALE_MS) {
                it.remove();
            }
        }
    }

    private static final class CacheEntry {
        final TTRewardVideoAd ad;
        final long timestamp;

        CacheEntry(TTRewardVideoAd ad, long timestamp) {
            this.ad = ad;
            this.timestamp = timestamp;
        }
    }
}
