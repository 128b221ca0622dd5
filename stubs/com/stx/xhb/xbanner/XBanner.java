package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/*
 * Replacement for XBanner (com.stx.xhb.xbanner, not served): an auto-playing image carousel with the members
 * the app calls. Written from the app's use, not from the library.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView page;
    private final List<SimpleBannerInfo> data = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener clickListener;
    private int current;
    private int autoPlayTime = 5000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!data.isEmpty()) {
                show((current + 1) % data.size());
                handler.postDelayed(this, autoPlayTime);
            }
        }
    };

    /**
     * The AttributeSet goes only to FrameLayout. Unlike XBanner, which reads its own XML
     * attributes such as auto-play and indicator settings, this stub ignores them.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single ImageView shows one page at a time, with no swiping and no page indicator.
        // XBanner pages through its images in a ViewPager.
        page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        page.setOnClickListener(v -> {
            if (clickListener != null && !data.isEmpty()) {
                clickListener.onItemClick(this, data.get(current), v, current);
            }
        });
    }

    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        data.clear();
        data.addAll(models);
        show(0);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        show(current);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setAutoPalyTime(int millis) {
        autoPlayTime = millis;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, autoPlayTime);
    }

    private void show(int position) {
        if (position < data.size()) {
            current = position;
            if (adapter != null) {
                adapter.loadBanner(this, data.get(position), page, position);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }
}
