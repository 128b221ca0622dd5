package com.bytedance.sdk.openadsdk;

/*
 * Stand-in for the CSJ (bytedance) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; loads succeed at once on the main thread.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
