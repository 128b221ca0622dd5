package com.st.advert.gdt;

import android.content.Context;

/*
 * Stand-in for the GDT advert SDK loader (its SDK is not served): only the members the app calls. No ad network
 * is contacted; each advert succeeds on the main thread, and a splash or banner puts a placeholder reading
 * 广告 in its container.
 */
public class GDTSdkInitHelper {

    private static boolean sInit;

    public static void initSdk(Context context, String appId) {
        sInit = true;
    }

    public static boolean isInited() {
        return sInit;
    }
}
