/*
 * A LitePal row for one carousel image. Its fields have only getters and are filled by LitePal
 * when AdDbHelper.searchSelfBanner reads the table.
 */
package com.st.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One image of the self-banner carousel, stored through LitePal.
 */
public class StBannerBean extends LitePalSupport {

    /**
     * LitePal uses this field as the row key.
     */
    private long id;
    private long adId;
    private String img;
    private String url;

    public long getAdId() {
        return adId;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
