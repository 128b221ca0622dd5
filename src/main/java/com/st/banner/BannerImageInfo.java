/*
 * Adapts a StBannerBean to the carousel's page type.
 */
package com.st.banner;

import com.st.bean.StBannerBean;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/** One self-banner page: the carousel hands back the StBannerBean it was made from. */
public class BannerImageInfo extends SimpleBannerInfo {

    private final StBannerBean bean;

    public BannerImageInfo(StBannerBean bean) {
        this.bean = bean;
    }

    /**
     * Returns the bean itself rather than a URL, so the carousel's image loader receives the bean
     * and must cast it back.
     */
    @Override
    public Object getXBannerUrl() {
        return bean;
    }
}
