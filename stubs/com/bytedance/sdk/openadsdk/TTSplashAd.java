package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import adstandin.Placeholder;

/*
 * Stand-in for the CSJ (bytedance) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; the splash view is a plain placeholder reading 广告.
 */
public class TTSplashAd {

    /** How long the splash advert shows before its time is over. */
    public static final long SHOW_MILLIS = 3000;

    public interface AdInteractionListener {
        void onAdShow(View view, int type);

        void onAdTimeOver();
    }

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = Placeholder.create(context, this::shown);
    }

    /** Shown once it is on screen; its time runs from then. */
    private void shown() {
        if (listener != null) {
            listener.onAdShow(view, 0);
            new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
