/*
 * Carries the size, activity, context, container, position id, type and index id for one CSJ
 * advert request. Builder collects them through chained setters, and build copies the values into
 * final fields, so later builder changes leave a built config unchanged. The referenced objects
 * themselves are shared, not copied. Nothing is checked: unset numbers stay 0 and unset objects
 * stay null.
 */
package com.st.advert.csj.config;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * The parameters of one CSJ advert request, fixed once built through Builder.
 */
public class CsjAdConfig {
    private final int width;
    private final int height;
    private final FragmentActivity mActivity;
    private final Context mContext;
    private final ViewGroup mAdContainer;
    private final String mPosId;
    /**
     * The value CsjAdFactoryProducer switches on to choose the advert class; 0 matches no case
     * there.
     */
    private final int mType;
    private final long mIndexId;

    private CsjAdConfig(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.mActivity = builder.mActivity;
        this.mContext = builder.mContext;
        this.mAdContainer = builder.mAdContainer;
        this.mPosId = builder.mPosId;
        this.mType = builder.mType;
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

    public long getIndexId() {
        return mIndexId;
    }

    @Override
    public String toString() {
        // Lists only the type, position id and index id, so the activity, context and container
        // never appear in logs.
        return "CsjAdConfig{type=" + mType + ", posId=" + mPosId + ", indexId=" + mIndexId + "}";
    }

    /**
     * One builder can build many configs, and each build takes a snapshot of the current values.
     */
    public static class Builder {
        private int width;
        private int height;
        private FragmentActivity mActivity;
        private Context mContext;
        private ViewGroup mAdContainer;
        private String mPosId;
        private int mType;
        private long mIndexId;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.mActivity = activity;
            return this;
        }

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            this.mAdContainer = adContainer;
            return this;
        }

        public Builder setPosId(String posId) {
            this.mPosId = posId;
            return this;
        }

        public Builder setType(int type) {
            this.mType = type;
            return this;
        }

        public Builder setIndexId(long indexId) {
            this.mIndexId = indexId;
            return this;
        }

        public CsjAdConfig build() {
            // Passes the builder itself, so the private constructor can read its fields directly.
            return new CsjAdConfig(this);
        }
    }
}
