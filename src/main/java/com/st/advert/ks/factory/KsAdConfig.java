/*
 * Holds a Kuaishou request's container and callback; both are filled through a chained Builder and
 * fixed at build.
 */
package com.st.advert.ks.factory;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * The parameters of one Kuaishou advert request, fixed once built through Builder: the container that the
 * Kuaishou loader shows its advert in, and the callback, when set, that KsAdLoader.loadAdv(config, posId)
 * reports to. The builder takes the other parameters that its callers give.
 */
public class KsAdConfig {
    private final ViewGroup mAdContainer;
    /**
     * The field is typed Object, so any callback interface can be carried, and whoever reads it
     * must check or cast it to the kind it expects.
     */
    private final Object mCallback;

    /**
     * build copies both values into final fields; the container object itself can still change,
     * but a built config keeps pointing at the same container.
     */
    private KsAdConfig(Builder builder) {
        this.mAdContainer = builder.mAdContainer;
        this.mCallback = builder.mCallback;
    }

    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    public Object getCallback() {
        return mCallback;
    }

    public static class Builder {
        private ViewGroup mAdContainer;
        private Object mCallback;

        public Builder setActivity(FragmentActivity value) {
            return this;
        }

        public Builder setContext(Context value) {
            return this;
        }

        public Builder setAdContainer(ViewGroup value) {
            this.mAdContainer = value;
            return this;
        }

        public Builder setType(int value) {
            return this;
        }

        public Builder setIndexId(long value) {
            return this;
        }

        /**
         * This builder takes the position id as a long, unlike the GDT builder, which takes a
         * String.
         */
        public Builder setPosId(long value) {
            return this;
        }

        public Builder setPortrait(boolean value) {
            return this;
        }

        public Builder setUseCallback(boolean value) {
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
