/*
 * onRewardVerify carries the whole reward outcome: whether it was verified, the amount and name,
 * and an error code and message.
 */
package com.st.advert.csj.callbacks;

/** Reward video events. */
public interface CsjRewardCallback extends CsjAdBaseCallback {
    void onAdvShow();

    void onVideoComplete();

    void onRewardVerify(boolean verify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
}
