package com.huawei.hms.ads;

/*
 * Stand-in for the Huawei (HMS) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; loads succeed on the main thread, and views show a plain placeholder reading 广告.
 */
public class BannerAdSize {

    /**
     * Both sizes are ignored in this stub, whereas the HMS class keeps them as the banner's width
     * and height.
     */
    public BannerAdSize(int width, int height) {
    }
}
