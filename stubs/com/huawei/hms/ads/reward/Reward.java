package com.huawei.hms.ads.reward;

/*
 * Stand-in for the Huawei (HMS) advert SDK, which is not served: only the members the app calls. No ad
 * network is contacted; loads succeed on the main thread, and views show a plain placeholder reading 广告.
 */
public class Reward {
}
