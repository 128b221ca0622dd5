/*
 * Records in a static flag that initSdk has been called, and isInited reports that flag; nothing
 * here resets it.
 */
package com.st.advert.hw;

import android.content.Context;

/**
 * Initialises the Huawei advert SDK once (the stand-in SDK needs no set-up: this records it).
 */
public class HWSdkInitHelper {

    private static boolean sInit;

    public static void initSdk(Context context) {
        sInit = true;
    }

    public static boolean isInited() {
        return sInit;
    }
}
