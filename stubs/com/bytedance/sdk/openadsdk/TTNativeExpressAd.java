package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import adstandin.Placeholder;

/*
 * Stand-in for the CSJ (bytedance) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; the advert's view is a plain placeholder reading 广告.
 */
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = Placeholder.create(context, this::shown);
    }

    /** Shown once it is on screen. */
    private void shown() {
        if (listener != null) {
            listener.onAdShow(view, 0);
        }
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Measures the view, then reports its size. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (listener != null) {
                listener.onRenderSuccess(view, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }
}
