/*
 * Decides whether a reward ad load may start. Overall it grants at most five in any rolling
 * minute, and at most one per position id per minute. canRequest both checks and, when it says
 * yes, records the grant.
 */
package com.st.advert.csj.util;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 激励广告请求限流器
 * <ul>
 *   <li>全局每分钟最多 {@link #MAX_REQUESTS_PER_MINUTE} 次加载请求</li>
 *   <li>同一代码位 {@link #MIN_POS_INTERVAL_MS} 内不重复请求</li>
 * </ul>
 */
public class CsjAdRequestThrottler {

    private static final long MINUTE_MS = 60_000L;
    private static final int MAX_REQUESTS_PER_MINUTE = 5;
    private static final long MIN_POS_INTERVAL_MS = 60_000L;

    private static class Holder {
        private static final CsjAdRequestThrottler INSTANCE = new CsjAdRequestThrottler();
    }

    private final Map<String, Long> lastRequestByPosId = new LinkedHashMap<>();
    /**
     * Used as an ordered set of grant times; two grants in the same millisecond share one key and
     * count once.
     */
    private final LinkedHashMap<Long, Void> requestTimestamps = new LinkedHashMap<>();

    public static CsjAdRequestThrottler get() {
        return Holder.INSTANCE;
    }

    private CsjAdRequestThrottler() {
    }

    /**
     * 请求前调用；返回 true 表示可以发起穿山甲加载请求。
     */
    public synchronized boolean canRequest(String posId) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        long now = System.currentTimeMillis();
        pruneOldRequests(now);

        // With grants at 0, 10, 20, 30 and 40 s, a call at 50 s is refused; at 60_001 ms the first
        // grant is pruned and a slot frees.
        if (requestTimestamps.size() >= MAX_REQUESTS_PER_MINUTE) {
            return false;
        }

        Long lastByPos = lastRequestByPosId.get(posId);
        // Granted at 0, the same posId is refused at 59_999 ms and allowed at 60_000.
        if (lastByPos != null && now - lastByPos < MIN_POS_INTERVAL_MS) {
            return false;
        }

        // Only grants are recorded; refused calls leave no trace and don't extend either wait.
        lastRequestByPosId.put(posId, now);
        requestTimestamps.put(now, null);
        return true;
    }

    // 按插入顺序移除超过一分钟的记录，遇到未过期的即停止
    private void pruneOldRequests(long now) {
        // Keys are inserted as grants happen, so the oldest sit first; one exactly 60_000 ms old
        // is kept.
        Iterator<Map.Entry<Long, Void>> it = requestTimestamps.entrySet().iterator();
        while (it.hasNext() && now - it.next().getKey() > MINUTE_MS) {
            it.remove();
        }
    }
}
