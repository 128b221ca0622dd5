package com.bytedance.sdk.openadsdk;

/*
 * Stand-in for the CSJ (bytedance) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; loads succeed at once on the main thread.
 */
public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
