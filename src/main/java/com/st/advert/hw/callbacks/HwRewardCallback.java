package com.st.advert.hw.callbacks;

/**
 * <pre>
 *     desc   : 激励视频广告回调
 * </pre>
 */

public interface HwRewardCallback extends HwAdBaseCallback {

    /**
     * 消息通知：视频播放完成
     */
    void onVideoComplete();

    /**
     * 消息通知：广告展示
     */
    void onAdvShow();

    /**
     * 消息通知：激励视频校验回调
     *
     * @param verify       是否有效
     * @param rewardAmount 数量
     * @param rewardName   名称
     * @param errorCode    code
     * @param errorMsg     描述
     */
    void onRewardVerify(boolean verify, int rewardAmount, String rewardName, int errorCode, String errorMsg);


}
