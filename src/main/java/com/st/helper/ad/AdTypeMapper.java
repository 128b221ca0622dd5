/*
 * Translates numeric ad-slot type codes into AdPolicyManager.AdType values and into the string
 * keys used by AdRevenueAnalytics. Codes 1 and 3 have analytics names but no policy type.
 */
package com.st.helper.ad;

/**
 * 将广告位类型编号映射为策略类型和统计类型
 */
public final class AdTypeMapper {

    private AdTypeMapper() {
    }

    public static AdPolicyManager.AdType toPolicyType(int advertType) {
        switch (advertType) {
            case 4:
            case 8:
                return AdPolicyManager.AdType.INTERSTITIAL;
            case 5:
                return AdPolicyManager.AdType.REWARD_VIDEO;
            case 2:
            case 9:
                return AdPolicyManager.AdType.BANNER;
            case 6:
                return AdPolicyManager.AdType.FULL_SCREEN;
            default:
                // Null for unknown codes and for codes 1 and 3.
                return null;
        }
    }

    public static String toAnalyticsType(int advertType) {
        switch (advertType) {
            case 4:
            case 8:
                return "interstitial";
            case 5:
                return "reward_video";
            case 2:
            case 9:
                return "banner";
            case 6:
                // "full_screen", "feed" and "other" match no per-type bucket in
                // AdRevenueAnalytics, so they only raise its totals.
                return "full_screen";
            case 3:
                return "splash";
            case 1:
                return "feed";
            default:
                return "other";
        }
    }

    /**
     * The same codes that toPolicyType maps to INTERSTITIAL.
     */
    public static boolean isInterstitial(int advertType) {
        return advertType == 4
                || advertType == 8;
    }

    public static boolean isReward(int advertType) {
        return advertType == 5;
    }
}
