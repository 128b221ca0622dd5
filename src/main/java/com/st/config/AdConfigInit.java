/*
 * The static fields start as empty strings, so reads before init give "" rather than null. init
 * sets the package name first; if the package info cannot be found, the version and channel keep
 * their previous values.
 */
package com.st.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's package, version and channel (manifest meta-data "CHANNEL"), set at start-up by init.
 */
public class AdConfigInit {

    public static String mPkg = "";
    public static String mVersionName = "";
    public static String mChannel = "";

    public static void init(Context context) {
        mPkg = context.getPackageName();
        try {
            PackageManager pm = context.getPackageManager();
            // String.valueOf turns a null versionName into the text "null".
            mVersionName = String.valueOf(pm.getPackageInfo(mPkg, 0).versionName);
            ApplicationInfo info = pm.getApplicationInfo(mPkg, PackageManager.GET_META_DATA);
            // get is used rather than getString, so a channel that the manifest gives as a number
            // still becomes text through String.valueOf.
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // Without that meta-data, mChannel stays "".
                mChannel = String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
