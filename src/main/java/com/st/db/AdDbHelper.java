/*
 * Every query goes through first, which passes a LitePal where clause (an SQL fragment with ?
 * marks, then the values) and returns the first matching AdvMsgBean. Numbers are turned into
 * strings because LitePal binds string arguments. The site constants are the values of the adSite
 * column. With no order clause, which row counts as first is left to the database.
 */
package com.st.db;

import com.st.bean.AdvMsgBean;
import com.st.bean.StBannerBean;

import org.litepal.LitePal;

import java.util.List;

/**
 * Look-ups over the stored advert list. A site names where an advert shows: "main" (the main page),
 * "default" (other pages), "quit", "reward", "active" (back from the background), "banner", or a web
 * page's own site name. Each look-up answers the first match, or null.
 */
public class AdDbHelper {

    public static final String SITE_MAIN = "main";
    public static final String SITE_DEFAULT = "default";
    public static final String SITE_QUIT = "quit";
    public static final String SITE_REWARD = "reward";
    public static final String SITE_ACTIVE = "active";
    public static final String SITE_BANNER = "banner";

    /**
     * conditions[0] is the clause and the rest bind to its ? marks in order, so their count must
     * match.
     */
    private static AdvMsgBean first(String... conditions) {
        return LitePal.where(conditions).findFirst(AdvMsgBean.class);
    }

    public static AdvMsgBean searchFirstAdvertByType(int type) {
        // Example: type 3 queries "adTypeId = ?" with "3".
        return first("adTypeId = ?", String.valueOf(type));
    }

    public static AdvMsgBean searchFirstAdvertByType(int type, String site) {
        return first("adTypeId = ? and adSite = ?", String.valueOf(type), site);
    }

    public static AdvMsgBean searchSingleAdvertByType(int type, String site, int siteNo) {
        // The narrowest look-up: type, site and position number must all match.
        return first("adTypeId = ? and adSite = ? and adSiteNo = ?", String.valueOf(type), site, String.valueOf(siteNo));
    }

    public static AdvMsgBean searchWebAdvertBySite(String site, int siteNo) {
        // Matches the site and position number for an advert of any type.
        return first("adSite = ? and adSiteNo = ?", site, String.valueOf(siteNo));
    }

    public static AdvMsgBean searchMainPageAdvertBySite() {
        return first("adSite = ?", SITE_MAIN);
    }

    public static AdvMsgBean searchDefaultPageAdvertBySite() {
        return first("adSite = ?", SITE_DEFAULT);
    }

    public static AdvMsgBean searchQuitAdvertBySite() {
        return first("adSite = ?", SITE_QUIT);
    }

    public static AdvMsgBean searchRewardAdvertBySite() {
        return first("adSite = ?", SITE_REWARD);
    }

    public static AdvMsgBean searchActiveAdvertBySite() {
        return first("adSite = ?", SITE_ACTIVE);
    }

    public static AdvMsgBean searchBannerAdvertBySite() {
        return first("adSite = ?", SITE_BANNER);
    }

    public static List<StBannerBean> searchSelfBanner() {
        // Reads the whole table, with no filter.
        return LitePal.findAll(StBannerBean.class);
    }
}
