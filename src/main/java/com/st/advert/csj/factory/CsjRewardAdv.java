/*
 * Loads and shows a rewarded video from the ad SDK for one configured position, then passes the
 * SDK's events on to a single reward callback. loadCallback stores the callback, asks for the ad
 * to show once it is ready, and hands off to startLoad. loadAd either reuses an ad taken from the
 * preloader or requests a new one. The show happens only when the loaded, cached and show-wanted
 * flags are all true, whichever callback sets the last one. Context and activity are held through
 * weak references set in initParams and checked by catchError; some failed loads are retried on
 * the main looper, and onRelease drops the ad, the references and the callback.
 */
package com.st.advert.csj.factory;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.st.advert.csj.CsjSdkInitHelper;
import com.st.advert.csj.callbacks.CsjAdBaseCallback;
import com.st.advert.csj.callbacks.CsjRewardCallback;
import com.st.advert.csj.config.CsjAdConfig;
import com.st.advert.csj.util.CsjAdPreLoader;
import com.st.permission.PermissionTimer;
import com.st.utils.AdRequestUtils;
import com.st.utils.Lg;

import java.lang.ref.WeakReference;

public class CsjRewardAdv extends AbstarctCsjAdFacroty {

    // =========================== 常量配置 ===========================
    private static final int MAX_RETRY_COUNT = 2;
    /**
     * Base step for the retry delay; retryLoad multiplies it by the current retry number.
     */
    private static final long RETRY_DELAY_MS = 1500;

    // =========================== 广告对象 ===========================
    private TTRewardVideoAd mttRewardVideoAd;

    // =========================== 生命周期与状态标志 ===========================
    private boolean mIsLoaded = false;
    /**
     * Set by either cached callback, or right away when a preloaded ad is taken; it is one of the
     * three flags that checkAndShowAd needs.
     */
    private boolean mIsCached = false;
    /**
     * Set by loadCallback before loading, and again by onRewardVideoAdLoad when caching isn't
     * done. showAd clears it just before showing, so checkAndShowAd stops reaching showAd for this
     * load.
     */
    private boolean mShouldShowAfterCache = false;
    /**
     * Set when a download first reports progress and cleared again by onIdle.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Incremented only in retryLoad and compared with MAX_RETRY_COUNT in shouldRetry.
     */
    private int mRetryCount = 0;

    // =========================== 上下文引用（防内存泄漏）===========================
    private WeakReference<Context> mContextRef;
    /**
     * Weak references, so holding the ad does not keep the context or activity alive; the getters
     * below return null once either is collected.
     */
    private WeakReference<FragmentActivity> mActivityRef;

    // =========================== 回调 ===========================
    private CsjRewardCallback mRewardCallback;

    // =========================== 构造 ===========================
    public CsjRewardAdv(CsjAdConfig config) {
        super(config);
    }

    // =========================== 外部接口 ===========================

    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        // A callback of any other type is ignored, which leaves any earlier reward callback in
        // place. If none was ever set, every notify helper does nothing.
        if (callback instanceof CsjRewardCallback) {
            this.mRewardCallback = (CsjRewardCallback) callback;
        }
        // With no config, onAdSkip goes to the callback just stored, if there is one.
        if (mConfig == null) {
            notifyAdSkip();
            return;
        }
        // A config type other than 2 returns without loading and without telling the callback.
        if (mConfig.getType() != 2) {
            return;
        }
        mPosId = mConfig.getPosId();
        // Set before loading so that whichever load or cache callback arrives last can trigger the
        // show.
        mShouldShowAfterCache = true;
        startLoad();
    }

    @Override
    public void onRelease() {
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        // After release the getters return null and the notify helpers become no-ops, so SDK
        // callbacks that arrive later report with null contexts and reach no callback.
        mContextRef = null;
        mActivityRef = null;
        mRewardCallback = null;
    }

    // =========================== 初始化 ===========================

    @Override
    protected void initParams() {
        // Only non-null values are wrapped; a missing context or activity leaves its reference as
        // it was, and catchError then reports it.
        if (mConfig.getContext() != null) {
            mContextRef = new WeakReference<>(mConfig.getContext());
        }
        if (mConfig.getActivity() != null) {
            mActivityRef = new WeakReference<>(mConfig.getActivity());
        }
    }

    @Override
    protected boolean catchError() {
        // Returns true on failure. Context is checked first, so at most one onError with code 0 is
        // sent, and onAdSkip always follows it.
        Context context = getContext();
        FragmentActivity activity = getActivity();
        if (context == null) {
            notifyError(0, "上下文context 为null");
            notifyAdSkip();
            return true;
        }
        if (activity == null) {
            notifyError(0, "上下文activity 为null");
            notifyAdSkip();
            return true;
        }
        return false;
    }

    // =========================== 加载广告 ===========================

    @Override
    protected void loadAd() {
        Context context = getContext();
        // If the context has been collected, for example before a delayed retry fires, loadAd
        // returns without notifying anyone.
        if (context == null) return;

        // 优先复用预加载的广告对象，避免重复加载
        TTRewardVideoAd preloadAd = CsjAdPreLoader.get().take(mPosId);
        // A preloaded ad counts as both loaded and cached. It shows at once when
        // mShouldShowAfterCache is set, and otherwise waits for a later checkAndShowAd.
        if (preloadAd != null) {
            mIsLoaded = true;
            mIsCached = true;
            mttRewardVideoAd = preloadAd;
            setupAdListeners(preloadAd);
            checkAndShowAd();
            return;
        }

        // 创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPosId)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("reward_video_free")
                .setMediaExtra("media_extra")
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(1)
                .build();

        // A new native loader is created on each call, retries included.
        mTTAdNative = CsjSdkInitHelper.get().getAdManager().createAdNative(context);

        // 权限检查与加载
        PermissionTimer.checkPermission(context);

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // play_failed is reported for every error, including ones that go on to be
                // retried, so one request can report it up to three times.
                Lg.d("Callback --> onError: " + code + ", " + message);
                AdRequestUtils.get().reportAdData(getActivity(), getApplicationContext(), "play_failed", mConfig.getIndexId());
                if (shouldRetry(code)) {
                    retryLoad();
                } else {
                    notifyError(code, message);
                }
            }

            @Override
            public void onRewardVideoCached() {
                Lg.d("Callback --> onRewardVideoCached (old callback)");
                // The older callback only sets the flag and keeps the ad stored by
                // onRewardVideoAdLoad.
                mIsCached = true;
                checkAndShowAd();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Lg.d("Callback --> onRewardVideoCached (new callback)");
                mIsCached = true;
                // The newer callback replaces the stored ad with the one passed in.
                mttRewardVideoAd = ad;
                checkAndShowAd();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Lg.d("Callback --> onRewardVideoAdLoad, 广告类型：" + getAdType(ad.getRewardVideoAdType()));
                AdRequestUtils.get().reportAdData(getActivity(), getApplicationContext(), "play_start", mConfig.getIndexId());
                mIsLoaded = true;
                mttRewardVideoAd = ad;
                setupAdListeners(ad);
                // If the cached callback came first, mIsCached is already true and the ad shows
                // here. If the load came first, it returns, and the later cached callback calls
                // checkAndShowAd.
                if (!mIsCached) {
                    // 广告已加载，但未缓存完成，等待 onRewardVideoCached 再展示
                    mShouldShowAfterCache = true;
                    return;
                }
                checkAndShowAd();
            }
        });
    }

    // =========================== 广告交互监听 ===========================

    private void setupAdListeners(TTRewardVideoAd ad) {
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Lg.d("Callback --> rewardVideoAd show");
                notifyAdvShow();
            }

            @Override
            public void onAdVideoBarClick() {
                Lg.d("Callback --> rewardVideoAd bar click");
                // A bar click is only reported for statistics; the reward callback is not told.
                AdRequestUtils.get().reportAdData(getActivity(), getApplicationContext(), "play_click", mConfig.getIndexId());
            }

            @Override
            public void onAdClose() {
                Lg.d("Callback --> rewardVideoAd close");
                notifyAdClose();
            }

            @Override
            public void onVideoComplete() {
                Lg.d("Callback --> rewardVideoAd complete");
                notifyVideoComplete();
                AdRequestUtils.get().reportAdData(getActivity(), getApplicationContext(), "play_finish", mConfig.getIndexId());
            }

            @Override
            public void onVideoError() {
                Lg.d("Callback --> rewardVideoAd error");
                // SDK playback errors reach the callback under the fixed code 10001.
                notifyError(10001, "rewardVideoAd error");
            }

            @Override
            public void onRewardVerify(boolean valid, int amount, String name, int errorCode, String errorMsg) {
                String info = "verify:" + valid + " amount:" + amount + " name:" + name
                        + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                Lg.d("Callback --> " + info);
                // Both this method and onRewardArrived call notifyRewardVerify. If the SDK calls
                // both, the callback sees two reward notifications.
                notifyRewardVerify(valid, amount, name, errorCode, errorMsg);
            }

            @Override
            public void onRewardArrived(boolean valid, int type, Bundle bundle) {
                // Defaults of 0 and an empty string stand when the bundle is null or a key is
                // missing.
                int amount = 0, errorCode = 0;
                String name = "", errorMsg = "";
                if (bundle != null) {
                    errorCode = bundle.getInt("reward_extra_key_error_code", 0);
                    errorMsg = bundle.getString("reward_extra_key_error_msg", "");
                    name = bundle.getString("reward_extra_key_reward_name", "");
                    amount = bundle.getInt("reward_extra_key_reward_amount", 0);
                }
                Lg.d("Callback --> onRewardArrived valid=" + valid + " type=" + type);
                notifyRewardVerify(valid, amount, name, errorCode, errorMsg);
            }

            @Override
            public void onSkippedVideo() {
                Lg.d("Callback --> rewardVideoAd has onSkippedVideo");
                // A user skip reaches the callback as onAdSkip, the same signal the config and
                // context failure paths send.
                notifyAdSkip();
                AdRequestUtils.get().reportAdData(getActivity(), getApplicationContext(), "play_skip", mConfig.getIndexId());
            }
        });

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                mHasShowDownloadActive = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
            }
        });
    }

    // =========================== 辅助方法 ===========================

    /**
     * 检查并展示广告（满足条件时）
     */
    private void checkAndShowAd() {
        // The only caller of showAd: all three flags must be true, whatever the order in which the
        // callbacks set them.
        if (mIsLoaded && mIsCached && mShouldShowAfterCache) {
            showAd();
        }
    }

    private void showAd() {
        FragmentActivity activity = getActivity();
        // The ad is null here once it has already been shown, since showAd drops it; that case, or
        // a collected activity, is reported as error code 0.
        if (mttRewardVideoAd == null || activity == null) {
            notifyError(0, "广告展示失败，资源未就绪");
            return;
        }
        // Cleared before showing, so a second cached callback for the same load no longer reaches
        // showAd.
        mShouldShowAfterCache = false;
        mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "reward_video_scene");
        // The reference is dropped right after showing, so this object never shows the same ad
        // twice.
        mttRewardVideoAd = null;
    }

    private boolean shouldRetry(int errorCode) {
        // Example: a first error 40001 with mRetryCount 0 retries; after two retries mRetryCount
        // is 2, so the next error goes to notifyError.
        return mRetryCount < MAX_RETRY_COUNT && isRetryableError(errorCode);
    }

    private void retryLoad() {
        mRetryCount++;
        // The delay grows with each retry: 1500 ms before the first retry, 3000 ms before the
        // second. loadAd runs on the main thread, where the load callbacks use the same flags.
        new Handler(Looper.getMainLooper()).postDelayed(this::loadAd, RETRY_DELAY_MS * mRetryCount);
    }

    /**
     * Used only to build the log text in onRewardVideoAdLoad; unknown values fall to the default
     * branch.
     */
    private String getAdType(int type) {
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            case 3:
                return "直播流，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    private Context getContext() {
        return mContextRef != null ? mContextRef.get() : null;
    }

    private FragmentActivity getActivity() {
        return mActivityRef != null ? mActivityRef.get() : null;
    }

    /**
     * Returns null once the context is gone; that null is passed to reportAdData as it is.
     */
    private Context getApplicationContext() {
        Context context = getContext();
        return context != null ? context.getApplicationContext() : null;
    }

    private CsjRewardCallback getCallback() {
        return mRewardCallback;
    }

    // =========================== 回调安全调用 ===========================
    private void notifyError(int code, String msg) {
        // Each notify helper reads the callback at call time, so it does nothing when none is set
        // or after onRelease.
        CsjRewardCallback cb = getCallback();
        if (cb != null) cb.onError(code, msg);
    }

    private void notifyAdSkip() {
        CsjRewardCallback cb = getCallback();
        if (cb != null) cb.onAdSkip();
    }

    private void notifyAdClose() {
        CsjRewardCallback cb = getCallback();
        if (cb != null) cb.onAdClose();
    }

    private void notifyVideoComplete() {
        CsjRewardCallback cb = getCallback();
        if (cb != null) cb.onVideoComplete();
    }

    private void notifyRewardVerify(boolean valid, int amount, String name, int errorCode, String errorMsg) {
        CsjRewardCallback cb = getCallback();
        if (cb != null) cb.onRewardVerify(valid, amount, name, errorCode, errorMsg);
    }

    private void notifyAdvShow() {
        CsjRewardCallback cb = getCallback();
        if (cb != null) cb.onAdvShow();
    }

    private boolean isRetryableError(int code) {
        // Exactly 40001, 40002 and every code from 50000 up are retried; every other code fails at
        // once.
        return code == 40001 || code == 40002 || code >= 50000;
    }
}
