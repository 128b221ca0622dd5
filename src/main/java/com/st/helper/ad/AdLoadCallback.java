/*
 * Defines ad lifecycle events where only onOver must be implemented; AdCoordinator calls onOver
 * when it rejects a request, such as missing parameters or a frequency block.
 */
package com.st.helper.ad;

/**
 * 广告生命周期回调。业务侧只需在意“成功 / 结束”等核心节点。
 * <p>
 * 注意：除 {@link #onOver()} 外，所有方法均提供默认空实现，业务侧可仅覆盖关心的方法。
 */
public interface AdLoadCallback {
    default void onAdLoadSuccess() {}
    default void onAdLoadFailed(String msg) {}
    default void onAdShow() {}
    default void onAdClick() {}
    default void onAdClose() {}
    default void onAdDismissed() {}
    default void onAdVideoComplete() {}
    default void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                String rewardName, int code, String msg) {}
    /**
     * As the only abstract method, it lets a lambda serve as the callback.
     */
    void onOver();
}
