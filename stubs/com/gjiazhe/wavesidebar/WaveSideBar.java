package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/*
 * Replacement for WaveSideBar (com.gjiazhe.wavesidebar, not served): a vertical bar of index letters; touching
 * a letter tells the listener. Written from the app's use, not from the library.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] items = new String[0];
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexItems(String... items) {
        this.items = items;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /**
     * Letters are drawn as a plain evenly spaced column, without the wave bulge around the touched
     * letter that the WaveSideBar library draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (items.length == 0) {
            return;
        }
        float step = (float) getHeight() / items.length;
        for (int i = 0; i < items.length; i++) {
            canvas.drawText(items[i], getWidth() / 2f, step * i + step * 0.7f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.length == 0 || getHeight() == 0) {
            return false;
        }
        int i = (int) (event.getY() / getHeight() * items.length);
        if (i >= 0 && i < items.length && listener != null) {
            listener.onSelectIndexItem(items[i]);
        }
        return true;
    }
}
