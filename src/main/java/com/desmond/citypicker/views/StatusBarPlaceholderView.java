/*
 * Reserves the status bar's height at the top of a layout, so content drawn under the bar starts
 * below it.
 */
package com.desmond.citypicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/** An empty view as tall as the status bar, for screens drawn under it. */
public class StatusBarPlaceholderView extends View {

    public StatusBarPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered width whatever its mode, and ignores the height spec entirely.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), BarUtils.getStatusBarHeight());
    }
}
