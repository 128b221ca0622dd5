package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import adstandin.Placeholder;

/*
 * Stand-in for the Huawei (HMS) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; loads succeed on the main thread, and views show a plain placeholder reading 广告.
 */
public class BannerView extends FrameLayout {

    private AdListener listener;

    public BannerView(Context context) {
        super(context);
    }

    /**
     * The ad id and, below, the banner size are ignored in this stub; the HMS banner requests its
     * ad for this slot at this size.
     */
    public void setAdId(String adId) {
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Shows the placeholder, then reports it loaded. */
    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            addView(Placeholder.create(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
