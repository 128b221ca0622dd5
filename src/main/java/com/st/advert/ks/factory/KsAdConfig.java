package com.st.advert.ks.factory;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * The parameters of one Kuaishou advert request, fixed once built through Builder. The callback, when set,
 * is the one that KsAdLoader.loadAdv(config, posId) reports to.
 */
public class KsAdConfig {
    private final FragmentActivity mActivity;
    private final Context mContext;
    private final ViewGroup mAdContainer;
    private final int mType;
    private final long mIndexId;
    private final long mPosId;
    private final boolean mPortrait;
    private final boolean mUseCallback;
    private final Object mCallback;

    private KsAdConfig(Builder builder) {
        this.mActivity = builder.mActivity;
        this.mContext = builder.mContext;
        this.mAdContainer = builder.mAdContainer;
        this.mType = builder.mType;
        this.mIndexId = builder.mIndexId;
        this.mPosId = builder.mPosId;
        this.mPortrait = builder.mPortrait;
        this.mUseCallback = builder.mUseCallback;
        this.mCallback = builder.mCallback;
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

    public long getPosId() {
        return mPosId;
    }

    public boolean isPortrait() {
        return mPortrait;
    }

    public boolean isUseCallback() {
        return mUseCallback;
    }

    public Object getCallback() {
        return mCallback;
    }

    @Override
    public String toString() {
        return "KsAdConfig{type=" + mType + ", posId=" + mPosId + ", indexId=" + mIndexId + "}";
    }

    public static class Builder {
        private FragmentActivity mActivity;
        private Context mContext;
        private ViewGroup mAdContainer;
        private int mType;
        private long mIndexId;
        private long mPosId;
        private boolean mPortrait;
        private boolean mUseCallback;
        private Object mCallback;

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

        public Builder setPosId(long value) {
            this.mPosId = value;
            return this;
        }

        public Builder setPortrait(boolean value) {
            this.mPortrait = value;
            return this;
        }

        public Builder setUseCallback(boolean value) {
            this.mUseCallback = value;
            return this;
        }

        public Builder setCallback(Object value) {
            this.mCallback = value;
            return this;
        }

        public KsAdConfig build() {
            return new KsAdConfig(this);
        }
    }
}
