/*
 * Reads the display metrics of the context's resources and returns the width at index 0 and the
 * height at index 1, in pixels.
 */
package com.st.advert.csj.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {

    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
