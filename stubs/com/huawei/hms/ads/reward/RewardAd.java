package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

/*
 * Stand-in for the Huawei (HMS) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; loads succeed on the main thread, and views show a plain placeholder reading 广告.
 */
public class RewardAd {

    private boolean loaded;

    /**
     * Both arguments are ignored in this stub; in the HMS SDK the ad id names the rewarded slot
     * that loadAd requests.
     */
    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onRewardedLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** "Plays" the video: opened, rewarded, then closed. */
    public void show(Activity activity, RewardAdStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        });
    }
}
