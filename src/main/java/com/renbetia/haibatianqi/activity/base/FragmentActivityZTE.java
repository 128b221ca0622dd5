/*
 * Activity base that colours the status bar and action bar, and can paint a thin divider line onto
 * the system navigation bar's background. registDecorViewTreeLayoutListener stores a colour and
 * adds a global-layout listener. On each layout, setNavigationDividerColor finds the navigation
 * bar view; generateNavigationDivideDrawable then places a strip along one edge chosen by display
 * rotation. updateViewBackground draws the bar colour and the strip into a bitmap and sets that
 * bitmap as the view's background. The setContentView overrides only pass through to the
 * superclass.
 */
package com.renbetia.haibatianqi.activity.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renbetia.haibatianqi.R;

public class FragmentActivityZTE extends AppCompatActivity {
    private static final String TAG = "FragmentActivityZTE";

    private LinearLayout mBackground;
    private LinearLayout mSplitBackground;

    private int indicatorFlag = 0;

    private LinearLayout.LayoutParams mLayoutParams = null;
    private FrameLayout.LayoutParams mFrameParams = null;

    private int mNavigationDividerColor = 0;
    private Drawable mNavigationDividerDrawable = null;

    private final int INDICATOR_HEIGHT = 25;
    private final int ACTIONBAR_HEIGHT = 52;
    private final int SPLIT_ACTIONBAR_HEIGHT = 52;
    private final int ACTIONBAR_TAB_HEIGHT = 52;
    /**
     * Holds either 0 or ACTIONBAR_TAB_HEIGHT (52), depending on the last fillActionbarTab call.
     */
    private int mActionbarTabHeight = 0;
    private int mSpiltflag = 0;
    private final int SPLIT_ACTIONBAR_COLOR = 0xffe2e2e2;

    int initActionBarFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    public void setIndicatorColorVisible(boolean isvisible) {
    }

    /**
     * Without an action bar, only the status bar takes the colour. With one, its background takes
     * the same colour and logo display is turned off.
     */
    public void setIndicatorColor(int color) {
        if (getActionBar() == null) {
            getWindow().setStatusBarColor(color);
        } else {
            getActionBar().setBackgroundDrawable(new ColorDrawable(color));
            getActionBar().setDisplayUseLogoEnabled(false);
            getWindow().setStatusBarColor(color);
        }
    }

    public void fillActionbarTab(boolean shouldfillactiontab) {
        if (shouldfillactiontab) {
            mActionbarTabHeight = ACTIONBAR_TAB_HEIGHT;
        } else {
            mActionbarTabHeight = 0;
        }
    }

    public void setIndicatorViewGone(boolean isGone) {
        // No indicator view is built here, so there is nothing to show or hide.
        if (mBackground == null) {
            return;
        }
        if (isGone) {
            mBackground.setVisibility(View.GONE);
        } else {
            mBackground.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only ever sets the flag to 1. Passing false leaves the current value unchanged, so the flag
     * is never cleared here.
     */
    public void setIndicatorFlag(boolean shouldfilAtionbar) {
        if (shouldfilAtionbar) {
            indicatorFlag = 1;
        }
    }

    /**
     * Divider colour saved by registDecorViewTreeLayoutListener. Zero is read as "nothing
     * registered" when unregistering.
     */
    private int baseDividerColor = 0;

    /**
     * Repaints the divider after every global layout, so a navigation bar that appears late or
     * changes size gets the strip again.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            setNavigationDividerColor(baseDividerColor);
        }
    };

    protected void registDecorViewTreeLayoutListener(int dividerColor) {
        baseDividerColor = dividerColor;
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    protected void unRegistDecorViewTreeLayoutListener() {
        if (baseDividerColor == 0) {
            return;
        }
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * dividerColor is an ARGB colour. Nothing is drawn until the navigation bar view exists and
     * has a non-zero size.
     */
    private void setNavigationDividerColor(int dividerColor) {
        mNavigationDividerColor = dividerColor;
        // android.R.id.navigationBarBackground is the framework view drawn behind the navigation
        // bar; it may be absent, for example when the window has no such bar.
        View v = getWindow().getDecorView().findViewById(android.R.id.navigationBarBackground);

        boolean isVisible = false;
        if (v != null && v.getHeight() > 0 && v.getWidth() > 0) {
            isVisible = true;
        }

        if (!isVisible) {
            return;
        }

        mNavigationDividerDrawable = generateNavigationDivideDrawable(v);

        updateViewBackground(v, mNavigationDividerDrawable, getResources());
    }

    private Drawable generateNavigationDivideDrawable(View baseView) {
        if (baseView == null) {
            return null;
        }
        // The divider thickness comes from a dimension resource and is truncated to whole pixels.
        int dividerSize = (int) getResources().getDimension(R.dimen.mfvc_line_small_height);
        int left = 0, right = 0, top = 0, bottom = 0;
        int rotation = 0;

        // If getRotation throws, rotation stays 0 and the default case draws the strip along the
        // top.
        try {
            rotation = getWindowManager().getDefaultDisplay().getRotation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Worked example with dividerSize 2: a 1080x126 bar at rotation 0 gets bounds
        // (0,0,1080,2). A 126x2340 bar at ROTATION_270 gets (124,0,126,2340), and at ROTATION_90
        // it gets (0,0,2,2340).
        switch (rotation) {
            case Surface.ROTATION_90:
                left = 0;
                right = dividerSize;
                top = 0;
                bottom = baseView.getHeight();
                break;
            case Surface.ROTATION_270:
                left = baseView.getWidth() - dividerSize;
                right = baseView.getWidth();
                top = 0;
                bottom = baseView.getHeight();
                break;
            default:
                left = 0;
                right = baseView.getWidth();
                top = 0;
                bottom = dividerSize;
                break;
        }

        // Uses the colour that setNavigationDividerColor stored just before calling this method.
        ColorDrawable drawable = new ColorDrawable(mNavigationDividerColor);
        drawable.setBounds(left, top, right, bottom);
        return drawable;
    }

    private void updateViewBackground(View navigationview, Drawable dividerDrawable, Resources res) {
        if (navigationview == null) {
            return;
        }

        int height = navigationview.getHeight();
        int width = navigationview.getWidth();
        Drawable background;

        // For the navigation bar view, the base is a fresh fill of the window's navigation bar
        // colour rather than the view's current background. Without this, each layout would draw
        // the previous bitmap back in as the base layer.
        if (navigationview.getId() == android.R.id.navigationBarBackground) {
            background = new ColorDrawable(getWindow().getNavigationBarColor());
            background.setBounds(0, 0, width, height);
        } else {
            background = navigationview.getBackground();
        }

        // width and height are non-zero here, because setNavigationDividerColor returns before
        // reaching this call when either is zero; Bitmap.createBitmap throws on a zero size.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The background is drawn first and the divider after it, so the strip sits on top of the
        // bar colour.
        background.draw(c);
        dividerDrawable.draw(c);
        c.save();
        c.restore();
        // Passing res lets the BitmapDrawable take the screen density from the app's resources.
        navigationview.setBackground(new BitmapDrawable(res, b));
    }
}
