/*
 * Creates a CSJ advert object chosen by the numeric type in a CsjAdConfig. Callers reach it
 * through the shared INSTANCE returned by get(). Each call builds a new advert object around the
 * given config.
 */
package com.st.advert.csj;

import com.st.advert.csj.config.CsjAdConfig;
import com.st.advert.csj.factory.CsjAdvInterface;
import com.st.advert.csj.factory.CsjExpressAdv;
import com.st.advert.csj.factory.CsjFeedListAdv;
import com.st.advert.csj.factory.CsjFullScreenVideoAdv;
import com.st.advert.csj.factory.CsjRewardAdv;
import com.st.advert.csj.factory.CsjSplashAdv;

/**
 * Picks the CSJ advert for a config's type: 1 splash, 2 reward video, 3 full-screen video, 4 and 5
 * interstitials, 6 feed, 7 draw, 8 banner, 9 feed list; null for a type without one.
 */
public class CsjAdFactoryProducer {

    private static final CsjAdFactoryProducer INSTANCE = new CsjAdFactoryProducer();

    public static CsjAdFactoryProducer get() {
        return INSTANCE;
    }

    public CsjAdvInterface getAdvFactory(CsjAdConfig config) {
        // Types 3, 4 and 5 share the full-screen video class, 6 and 8 the express class, and 7 and
        // 9 the feed list class.
        switch (config.getType()) {
            case 1:
                return new CsjSplashAdv(config);
            case 2:
                return new CsjRewardAdv(config);
            case 3:
            case 4:
            case 5:
                return new CsjFullScreenVideoAdv(config);
            case 6:
            case 8:
                return new CsjExpressAdv(config);
            case 7:
            case 9:
                return new CsjFeedListAdv(config);
            default:
                // Any other type gives null, including 0 when the builder's setType was never
                // called, so callers must check the result.
                return null;
        }
    }
}
