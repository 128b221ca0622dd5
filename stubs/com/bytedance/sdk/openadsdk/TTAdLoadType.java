package com.bytedance.sdk.openadsdk;

/*
 * Stand-in for the CSJ (bytedance) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; loads succeed at once on the main thread.
 */
public enum TTAdLoadType {
    PRELOAD
}
