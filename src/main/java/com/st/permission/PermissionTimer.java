/*
 * Walks a fixed list of three permissions and writes a debug log line for each one the app lacks;
 * nothing is requested or returned.
 */
package com.st.permission;

import android.Manifest;
import android.content.Context;

import com.st.utils.Lg;

/**
 * Notes, before an advert loads, which permissions that the advert networks use are missing; it asks for none.
 */
public class PermissionTimer {

    private static final String[] AD_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void checkPermission(Context context) {
        // Every entry is checked, so several missing permissions give several lines.
        for (String permission : AD_PERMISSIONS) {
            if (PermissionCheck.lacksPermission(context, permission)) {
                Lg.d("PermissionTimer", "advert permission not granted: " + permission);
            }
        }
    }
}
