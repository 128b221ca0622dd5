package com.st.advert.csj;

import com.st.advert.csj.config.CsjAdConfig;
import com.st.advert.csj.factory.CsjAdvInterface;
import com.st.advert.csj.factory.CsjFeedListAdv;
import com.st.advert.csj.factory.CsjRewardAdv;

/**
 * Picks the CSJ advert for a config's type: 2 reward video, 9 feed list; null for a type without one.
 */
public class CsjAdFactoryProducer {

    private static final CsjAdFactoryProducer INSTANCE = new CsjAdFactoryProducer();

    public static CsjAdFactoryProducer get() {
        return INSTANCE;
    }

    public CsjAdvInterface getAdvFactory(CsjAdConfig config) {
        switch (config.getType()) {
            case 2:
                return new CsjRewardAdv(config);
            case 9:
                return new CsjFeedListAdv(config);
            default:
                return null;
        }
    }
}
