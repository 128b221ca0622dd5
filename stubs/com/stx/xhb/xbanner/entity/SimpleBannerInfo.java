package com.stx.xhb.xbanner.entity;

/*
 * Replacement for XBanner (com.stx.xhb.xbanner, not served): an auto-playing image carousel with the members
 * the app calls. Written from the app's use, not from the library.
 */
public abstract class SimpleBannerInfo {

    /** What the page shows: an image URL, a resource id or the caller's own object. */
    public abstract Object getXBannerUrl();
}
