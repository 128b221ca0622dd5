package com.st.advert.gdt.config;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * The parameters of one GDT advert request, fixed once built through Builder.
 */
public class GdtAdConfig {
    private final FragmentActivity mActivity;
    private final Context mContext;
    private final ViewGroup mAdContainer;
    private final int mType;
    private final long mIndexId;
    private final String mPosId;
    private final boolean mFullScreen;
    private final int mLogoRes;
    private final int mRefreshTimeStamp;

    private GdtAdConfig(Builder builder) {
        this.mActivity = builder.mActivity;
        this.mContext = builder.mContext;
        this.mAdContainer = builder.mAdContainer;
        this.mType = builder.mType;
        this.mIndexId = builder.mIndexId;
        this.mPosId = builder.mPosId;
        this.mFullScreen = builder.mFullScreen;
        this.mLogoRes = builder.mLogoRes;
        this.mRefreshTimeStamp = builder.mRefreshTimeStamp;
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

    public int getType() {
        return mType;
    }

    public long getIndexId() {
        return mIndexId;
    }

    public String getPosId() {
        return mPosId;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public int getLogoRes() {
        return mLogoRes;
    }

    public int getRefreshTimeStamp() {
        return mRefreshTimeStamp;
    }

    @Override
    public String toString() {
        return "GdtAdConfig{type=" + mType + ", posId=" + mPosId + ", indexId=" + mIndexId + "}";
    }

    public static class Builder {
        private FragmentActivity mActivity;
        private Context mContext;
        private ViewGroup mAdContainer;
        private int mType;
        private long mIndexId;
        private String mPosId;
        private boolean mFullScreen;
        private int mLogoRes;
        private int mRefreshTimeStamp;

        public Builder setActivity(FragmentActivity value) {
            this.mActivity = value;
            return this;
        }

        public Builder setContext(Context value) {
            this.mContext = value;
            return this;
        }

        public Builder setAdContainer(ViewGroup value) {
            this.mAdContainer = value;
            return this;
        }

        public Builder setType(int value) {
            this.mType = value;
            return this;
        }

        public Builder setIndexId(long value) {
            this.mIndexId = value;
            return this;
        }

        public Builder setPosId(String value) {
            this.mPosId = value;
            return this;
        }

        public Builder setFullScreen(boolean value) {
            this.mFullScreen = value;
            return this;
        }

        public Builder setLogoRes(int value) {
            this.mLogoRes = value;
            return this;
        }

        public Builder setRefreshTimeStamp(int value) {
            this.mRefreshTimeStamp = value;
            return this;
        }

        public GdtAdConfig build() {
            return new GdtAdConfig(this);
        }
    }
}
