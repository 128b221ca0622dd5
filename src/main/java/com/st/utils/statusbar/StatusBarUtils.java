/*
 * Lets an activity draw under the status bar by setting layout flags and a transparent status bar
 * colour.
 */
package com.st.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtils {

    /** Lays the activity out under a transparent status bar. */
    public static void setFullView(Activity activity) {
        // LAYOUT_STABLE keeps the layout insets fixed while system bars show or hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
