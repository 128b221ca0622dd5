package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import adstandin.Placeholder;

/*
 * Stand-in for the Huawei (HMS) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; loads succeed on the main thread, and views show a plain placeholder reading 广告.
 */
public class SplashView extends FrameLayout {

    /** How long the splash advert shows before it is dismissed. */
    public static final long SHOW_MILLIS = 3000;

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdDisplayListener displayListener;
    private SplashAdLoadListener loadListener;
    private final Runnable dismiss = () -> {
        if (loadListener != null) {
            loadListener.onAdDismissed();
        }
    };

    public SplashView(Context context) {
        super(context);
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    /**
     * Ignored in this stub; the HMS splash shows the app name taken from this resource.
     */
    public void setMediaNameResId(int resId) {
    }

    /** Loads and shows the placeholder; it is dismissed after SHOW_MILLIS. */
    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        loadListener = listener;
        handler.post(() -> {
            addView(Placeholder.create(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdLoaded();
            if (displayListener != null) {
                displayListener.onAdShowed();
            }
            handler.postDelayed(dismiss, SHOW_MILLIS);
        });
    }

    public void pauseView() {
    }

    public void destroyView() {
        handler.removeCallbacks(dismiss);
        loadListener = null;
    }
}
