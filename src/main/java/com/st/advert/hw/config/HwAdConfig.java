/*
 * Carries the settings one ad request needs, from size and display targets to placement id, type
 * and splash options. Values are gathered on the nested Builder and copied once into a new config
 * by build(); the config then exposes only getters, so changing it means building another. The ad
 * factories read it in their load paths, compare getType() with 1, 2, 4, 5 or 8 to decide whether
 * to handle the request, and treat a zero width, height or logo as unset.
 */
package com.st.advert.hw.config;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;


public class HwAdConfig {
    //尺寸
    private int width;
    private int height;
    //上下文
    private FragmentActivity mActivity;
    private Context mContext;
    private ViewGroup mAdContainer;//广告容器
    private String mPosId;//广告id
    private int mType;//广告类型，用于子类对参数过滤
    private boolean mIsFullScreen;//开屏是否全屏
    private int mLogoRes;//开屏logo，全屏时必须使用setLogoRes传入logo
    private int mRefreshTimeStamp;// 可选参数, int类型，默认30秒. 用于设置广告轮播间隔时间
    private long mIndexId;//广告唯一标识id

    /**
     * Reachable only through Builder.build(). Every field is copied, so later builder calls do not
     * affect this config, though the Activity, Context and container are shared references.
     */
    private HwAdConfig(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.mActivity = builder.mActivity;
        this.mContext = builder.mContext;
        this.mAdContainer = builder.mAdContainer;
        this.mPosId = builder.mPosId;
        this.mType = builder.mType;
        this.mIsFullScreen = builder.mIsFullScreen;
        this.mLogoRes = builder.mLogoRes;
        this.mRefreshTimeStamp = builder.mRefreshTimeStamp;
        this.mIndexId = builder.mIndexId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mContext;
    }

    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    public String getPosId() {
        return mPosId;
    }

    public int getType() {
        return mType;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public int getLogoRes() {
        return mLogoRes;
    }

    /**
     * Returns 30 unless the builder was given another value. Nothing checks the range, so zero or
     * negative values pass through unchanged.
     */
    public int getRefreshTimeStamp() {
        return mRefreshTimeStamp;
    }

    public long getIndexId() {
        return mIndexId;
    }

    @Override
    public String toString() {
        // Lists only type, posId and indexId, leaving out the Activity, Context and container
        // objects.
        return "HwAdConfig{type=" + mType + ", posId=" + mPosId + ", indexId=" + mIndexId + "}";
    }

    /**
     * Fields start at Java defaults (0, null, false) except the refresh interval. Each setter
     * returns the builder so calls can be chained, and the same builder can produce several
     * configs.
     */
    public static class Builder {
        private int width;
        private int height;
        private FragmentActivity mActivity;
        private Context mContext;
        private ViewGroup mAdContainer;//广告容器
        private String mPosId;//广告id
        private int mType;//广告类型，用于子类对参数过滤
        private boolean mIsFullScreen;//开屏是否全屏
        private int mLogoRes;//开屏logo，全屏时必须使用setLogoRes传入logo
        private int mRefreshTimeStamp = 30;// 可选参数, int类型，默认30秒. 用于设置广告轮播间隔时间
        private long mIndexId;//广告唯一标识id

        /**
         * 设置广告宽度
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * 设置广告高度
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 设置上下文
         */
        public Builder setActivity(FragmentActivity activity) {
            this.mActivity = activity;
            return this;
        }

        /**
         * 设置上下文
         */
        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        /**
         * 设置广告容器
         */
        public Builder setAdContainer(ViewGroup adContainer) {
            this.mAdContainer = adContainer;
            return this;
        }

        /**
         * 设置 posId
         */
        public Builder setPosId(String posId) {
            this.mPosId = posId;
            return this;
        }

        /**
         * 设置广告类型
         */
        public Builder setType(int type) {
            this.mType = type;
            return this;
        }

        /**
         * 开屏 是否全屏
         */
        public Builder setFullScreen(boolean isFullScreen) {
            this.mIsFullScreen = isFullScreen;
            return this;
        }

        /**
         * 设置 logo
         */
        public Builder setLogoRes(int logo) {
            this.mLogoRes = logo;
            return this;
        }

        /**
         * 可选参数, int类型，默认30秒. 用于设置广告轮播间隔时间
         */
        public Builder setRefreshTimeStamp(int timeStamp) {
            this.mRefreshTimeStamp = timeStamp;
            return this;
        }

        /**
         * 设置广告唯一标识
         */
        public Builder setIndexId(long indexId) {
            this.mIndexId = indexId;
            return this;
        }

        /**
         * 开始创建 构造器
         */
        public HwAdConfig build() {
            // No field is validated here. A missing container, context or size surfaces later,
            // when a factory's catchError reports it.
            return new HwAdConfig(this);
        }

    }
}
