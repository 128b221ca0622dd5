package com.st.advert.hw.callbacks;

/**
 * Banner events. onAdvShow fires as soon as the banner finishes loading.
 */
public interface HwBannerCallback extends HwAdBaseCallback {
    /**
     * 消息通知：广告展示
     */
    void onAdvShow();

    /**
     * 广告不喜欢
     *
     * @param message 不喜欢的信息
     */
    void onDisLike(String message);
}
