package com.st.advert.ks;

import android.content.Context;

/*
 * Stand-in for the Kuaishou advert SDK loader (its SDK is not served): only the members the app calls. No ad
 * network is contacted; each advert succeeds on the main thread, and a splash or feed puts a placeholder
 * reading 广告 in its container.
 */
public class KsSdkInitHelper {

    private static boolean sInit;

    public static void initSdk(Context context, String appId, String appName) {
        sInit = true;
    }

    public static boolean isInited() {
        return sInit;
    }
}
