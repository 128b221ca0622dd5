/*
 * Events a GDT reward video reports: show, click, completion, reward data as a map, skip, close
 * and errors.
 */
package com.st.advert.gdt.callback;

import java.util.Map;

/** GDT reward video events. */
public interface GDTRewardCallback {
    void onAdvShow();

    void onAdClicked();

    void onVideoComplete();

    void onReward(Map map);

    void onAdSkip();

    void onAdClose();

    void onError(int code, String msg);
}
