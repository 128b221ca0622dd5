/*
 * Static helpers that set status bar flags and colour on an activity's window. fullStatus replaces
 * every system UI flag. Call it before reverseStatusTextColor, which keeps the other flags and
 * changes only the light-bar bit.
 */
package com.renbetia.haibatianqi.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar helpers: content under the bar, the bar's colour, and dark or light bar text.
 */
public class StatusBarCompat {

    /** Lays the content out under the status bar; dark: dark bar text (for light content). */
    public static void fullStatus(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Takes a colour int, not a resource id.
        activity.getWindow().setStatusBarColor(color);
    }

    /** dark: dark bar text (for a light bar). */
    public static void reverseStatusTextColor(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags so that the layout bits set by fullStatus survive.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
