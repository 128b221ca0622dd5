/*
 * Holds the container for a GDT advert request; the container is filled through a chained Builder
 * and fixed when the config is built.
 */
package com.st.advert.gdt.config;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * The parameters of one GDT advert request, fixed once built through Builder: the container that the GDT
 * loader shows its advert in. The builder takes the other parameters that its callers give.
 */
public class GdtAdConfig {
    private final ViewGroup mAdContainer;

    private GdtAdConfig(Builder builder) {
        // build copies the builder's container into a final field, so later calls on the builder
        // do not change a config that is already built.
        this.mAdContainer = builder.mAdContainer;
    }

    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    /**
     * Every setter returns the builder so that calls chain and end with build(); setAdContainer is
     * the setter whose value reaches the config.
     */
    public static class Builder {
        private ViewGroup mAdContainer;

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

        public Builder setPosId(String value) {
            return this;
        }

        public Builder setFullScreen(boolean value) {
            return this;
        }

        public Builder setLogoRes(int value) {
            return this;
        }

        public Builder setRefreshTimeStamp(int value) {
            return this;
        }

        public GdtAdConfig build() {
            return new GdtAdConfig(this);
        }
    }
}
