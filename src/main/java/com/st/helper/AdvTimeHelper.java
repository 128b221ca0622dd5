/*
 * Gates ad display with two separate checks kept in StoreMgr. The first is a per-key count that
 * resets once 24 hours have passed since the stored window start. The second is a cooldown per ad
 * type and site, measured from the last recorded show. judgeCanShowAd only reads the count, while
 * setClickAdvCount and recordRewardTaskCompleted raise it; isIntervalBlocked and its wrappers read
 * the cooldown that recordIntervalShown writes. Checks never record anything, so callers must
 * record after a show or a completed task, and beans with type id 1 or 2 skip the cooldown.
 */
package com.st.helper;

import com.st.bean.AdvMsgBean;
import com.st.config.store.StoreMgr;
import com.st.utils.Lg;

/**
 * @title: 广告展示辅助类，负责广告单日次数限制以及广告类型之间的展示间隔
 */
public class AdvTimeHelper {
    private static final String TAG = "AdvTimeHelper";
    //广告timestamp时间
    public static final long adv_timestamp = 24 * 60 * 60 * 1000L;
    public static final int DEFAULT_MAX_COUNT = 2;
    public static final String DEFAULT_CSJ_ADV_TIME = "default_csj_adv_time", DEFAULT_ADV_COUNT = "default_adv_count",
            MAIN_CSJ_ADV_TIME = "main_csj_adv_time", MAIN_ADV_COUNT = "main_adv_count",
            ACTIVE_CSJ_ADV_TIME = "active_csj_adv_time", ACTIVE_ADV_COUNT = "active_adv_count",
            REWARD_CSJ_ADV_TIME = "reward_csj_adv_time", REWARD_ADV_COUNT = "reward_adv_count",
            SPLASH_CSJ_ADV_TIME = "splash_csj_adv_time", SPLASH_ADV_COUNT = "splash_adv_count";

    /**
     * Read-then-write increment: the new value is the stored count plus one, starting from 0 when
     * nothing is stored under the key.
     */
    public static void setClickAdvCount(String key) {
        int count = getClickAdvCount(key) + 1;
        StoreMgr.get().setIntValue(key, count);
    }

    public static int getClickAdvCount(String key) {
        return StoreMgr.get().getIntValue(key, 0);
    }

    /**
     * An expired window resets the count to 0 and allows the ad. Otherwise the ad is allowed while
     * the count is below controlCount, and a controlCount of 0 or less means no cap. Example:
     * controlCount 2 with stored count 2 gives 2 > 1, so false; with count 1 it is allowed.
     */
    public static boolean judgeCanShowAd(String adTempKey, String adCountKey, int controlCount) {
        boolean showAdv = true;
        boolean isExpiredTime = isExpiredTime(adTempKey);
        if (isExpiredTime) {
            StoreMgr.get().setIntValue(adCountKey, 0);
            return true;
        }

        // 用户单日总限制次数
        int clickCount = getClickAdvCount(adCountKey);
        Lg.d(TAG, adCountKey + " clicks=" + clickCount + " max=" + controlCount);
        if (controlCount > 0 && clickCount > (controlCount - 1)) {
            showAdv = false;
        }
        return showAdv;
    }

    /**
     * On expiry this writes the current time as the new window start, so a window begins at the
     * first check after expiry rather than at a fixed hour. That write is what makes the following
     * calls return false for another 24 hours.
     */
    private static boolean isExpiredTime(String adTempKey) {
        long lastTimestamp = StoreMgr.get().getLongValue(adTempKey);
        long currentTimes = System.currentTimeMillis();
        long diff = currentTimes - lastTimestamp;
        // 超过24小时
        if (diff >= adv_timestamp) {
            // 记录新的时间
            StoreMgr.get().setLongValue(adTempKey, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    // ---------- 全局展示间隔 ----------

    private static final String INTERVAL_KEY_PREFIX = "ad_type_interval_last_";

    public static boolean isIntervalExempt(AdvMsgBean bean) {
        if (bean == null) {
            return false;
        }
        int typeId = bean.getAdTypeId();
        return typeId == 2 || typeId == 1;
    }

    public static boolean isIntervalBlocked(AdvMsgBean bean) {
        if (isIntervalExempt(bean)) {
            return false;
        }
        return getRemainingIntervalSec(bean) > 0;
    }

    public static boolean canShowByInterval(AdvMsgBean bean) {
        return !isIntervalBlocked(bean);
    }

    public static boolean shouldBlockLoad(AdvMsgBean bean) {
        return isIntervalBlocked(bean);
    }

    public static boolean cannotLoad(AdvMsgBean bean) {
        if (bean == null) {
            return true;
        }
        return isIntervalBlocked(bean);
    }

    /**
     * Example: interval 30 s with the last show 12 s ago gives 30000 − 12000 = 18000 ms, so 18.
     * Integer division drops the partial second, so with 500 ms left the result is 0 and
     * isIntervalBlocked already allows the ad. Returns 0 when no interval is configured or the
     * stored time is not positive.
     */
    public static long getRemainingIntervalSec(AdvMsgBean bean) {
        if (isIntervalExempt(bean)) {
            return 0;
        }
        if (bean == null) {
            return 0;
        }
        int intervalSec = bean.getIntervalTime();
        if (intervalSec <= 0) {
            return 0;
        }
        long lastTime = StoreMgr.get().getLongValue(intervalKey(bean));
        if (lastTime <= 0) {
            return 0;
        }
        long elapsedMs = System.currentTimeMillis() - lastTime;
        long remainMs = intervalSec * 1000L - elapsedMs;
        return remainMs > 0 ? remainMs / 1000 : 0;
    }

    /**
     * Stores nothing for exempt, null or zero-interval beans, which are the same cases where
     * getRemainingIntervalSec returns 0 anyway.
     */
    public static void recordIntervalShown(AdvMsgBean bean) {
        if (isIntervalExempt(bean)) {
            return;
        }
        if (bean == null) {
            return;
        }
        if (bean.getIntervalTime() <= 0) {
            return;
        }
        StoreMgr.get().setLongValue(intervalKey(bean), System.currentTimeMillis());
        Lg.d(TAG, "interval recorded typeId=" + bean.getAdTypeId() + ", adSite=" + bean.getAdSite());
    }

    /** active 广告单日次数限制，同时受展示间隔限制 */
    public static boolean canShowActive(AdvMsgBean advMsgBean) {
        if (advMsgBean == null) {
            return false;
        }
        if (isIntervalBlocked(advMsgBean)) {
            return false;
        }
        // The daily cap never drops below DEFAULT_MAX_COUNT: times 5 gives 5, and times 0 or 1
        // gives 2.
        int count = Math.max(advMsgBean.getTimes(), DEFAULT_MAX_COUNT);
        return judgeCanShowAd(ACTIVE_CSJ_ADV_TIME, ACTIVE_ADV_COUNT, count);
    }

    /**
     * Because this goes through judgeCanShowAd, calling it after 24 hours resets the reward count
     * and starts a new window. The bean must be non-null.
     */
    public static boolean isRewardCountExhausted(AdvMsgBean advMsgBean) {
        int count = Math.max(advMsgBean.getTimes(), DEFAULT_MAX_COUNT);
        return !judgeCanShowAd(REWARD_CSJ_ADV_TIME, REWARD_ADV_COUNT, count);
    }

    /**
     * True means the reward ad is skipped: always while the cooldown runs, otherwise only when a
     * reward was already played and the daily count is used up. A null bean returns false.
     */
    public static boolean shouldBypassReward(AdvMsgBean advMsgBean, boolean playedReward) {
        if (advMsgBean == null) {
            return false;
        }
        if (isIntervalBlocked(advMsgBean)) {
            return true;
        }
        return playedReward && isRewardCountExhausted(advMsgBean);
    }

    /**
     * The bean must be non-null, because getTimes is called on it directly. The reward count only
     * rises when times is above 0.
     */
    public static void recordRewardTaskCompleted(AdvMsgBean advMsgBean) {
        recordIntervalShown(advMsgBean);
        if (advMsgBean.getTimes() > 0) {
            setClickAdvCount(REWARD_ADV_COUNT);
        }
        Lg.d(TAG, "reward task completed, typeId=" + advMsgBean.getAdTypeId());
    }

    /**
     * Example: type id 3 with site "home" gives "ad_type_interval_last_3_home". A null or empty
     * site gives "ad_type_interval_last_3", so all such beans of one type share a cooldown.
     */
    private static String intervalKey(AdvMsgBean bean) {
        String site = bean.getAdSite();
        if (site == null || site.isEmpty()) {
            return INTERVAL_KEY_PREFIX + bean.getAdTypeId();
        }
        return INTERVAL_KEY_PREFIX + bean.getAdTypeId() + "_" + site;
    }
}
