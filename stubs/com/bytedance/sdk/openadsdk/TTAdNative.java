package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the CSJ (bytedance) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; loads succeed at once on the main thread.
 */
public class TTAdNative {

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener extends CommonListener {
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Runs the load on the main thread: an empty code id fails, any other succeeds. */
    private static void load(AdSlot slot, CommonListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(40004, "empty code id");
            } else {
                loaded.run();
            }
        });
    }

    /** Loads a reward video for the slot: loaded, then cached. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    /**
     * timeout is ignored; the real SDK reports an error when the splash ad takes longer than this
     * to load.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        load(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener, () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    /** Loads the slot's count of express adverts (banner, feed and draw alike here). */
    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }
}
