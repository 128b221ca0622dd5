package com.stx.xhb.xbanner.entity;

/*
 * Replacement for XBanner (com.stx.xhb.xbanner, not served): an auto-playing image carousel with the members
 * the app calls. Written from the app's use, not from the library.
 */
public class LocalImageInfo extends SimpleBannerInfo {

    private final int resId;

    public LocalImageInfo(int resId) {
        this.resId = resId;
    }

    @Override
    public Integer getXBannerUrl() {
        return resId;
    }
}
