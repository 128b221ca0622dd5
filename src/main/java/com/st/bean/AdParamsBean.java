/*
 * Bundles what an ad request needs: the host activity and context, the target container, a
 * full-mode flag, a resource id, the ad model and an optional scene. Values are collected through
 * the nested Builder's chained setters, and build() passes the builder to the constructor, which
 * copies each value once. After that the object only exposes getters, except for the wrapped
 * callback, which the builder never sets and which callers attach or replace later through
 * setWrappedCallback. getSceneKey gives a scene name that is never null.
 */
package com.st.bean;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.st.helper.ad.AdLoadCallback;
import com.st.helper.ad.AdPolicyManager;

public class AdParamsBean {
    /**
     * 广告业务参数
     */
    private AdvMsgBean mModel;
    private FragmentActivity mActivity;
    private Context mContext;
    private FrameLayout mContainer;
    /**
     * False unless the builder's setFullMode was called with true.
     */
    private boolean isFullMode;
    /**
     * Stays 0 when the builder's setResId is never called.
     */
    private int mResId;
    /**
     * 场景标识（可空）
     */
    private String mScene;
    /**
     * 可变包装回调（可空）
     */
    private transient AdLoadCallback mWrappedCallback;

    /**
     * Copies each builder value except the callback. Later setter calls on the same builder do not
     * reach an object already built, though the activity, context, container and model references
     * are shared with the builder.
     */
    public AdParamsBean(AdParamsBean.Builder builder) {
        mActivity = builder.mActivity;
        mContext = builder.mContext;
        mContainer = builder.mContainer;
        isFullMode = builder.isFullMode;
        mResId = builder.mResId;
        mModel = builder.mModel;
        mScene = builder.mScene;
    }

    public AdvMsgBean getModel() {
        return mModel;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mContext;
    }

    public FrameLayout getContainer() {
        return mContainer;
    }

    public boolean isFullMode() {
        return isFullMode;
    }

    public int getResId() {
        return mResId;
    }

    public String getScene() {
        return mScene;
    }

    /**
     * 获取场景键名，空时回退为 "default"
     */
    public String getSceneKey() {
        // A scene of "SPLASH" yields "SPLASH" and a null scene yields "default"; an empty string
        // is returned unchanged.
        return mScene != null ? mScene : "default";
    }

    /**
     * 获取可变包装回调
     */
    public AdLoadCallback getWrappedCallback() {
        return mWrappedCallback;
    }

    /**
     * 设置可变包装回调
     */
    public void setWrappedCallback(AdLoadCallback callback) {
        this.mWrappedCallback = callback;
    }

    public static class Builder {
        private AdvMsgBean mModel;
        private FragmentActivity mActivity;
        private Context mContext;
        private FrameLayout mContainer;
        private boolean isFullMode = false;
        private int mResId;
        private String mScene;

        public AdParamsBean.Builder setActivity(FragmentActivity activity) {
            mActivity = activity;
            return this;
        }

        public AdParamsBean.Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public AdParamsBean.Builder setContainer(FrameLayout container) {
            mContainer = container;
            return this;
        }

        public AdParamsBean.Builder setFullMode(boolean fullMode) {
            isFullMode = fullMode;
            return this;
        }

        public AdParamsBean.Builder setResId(int resId) {
            mResId = resId;
            return this;
        }

        public AdParamsBean.Builder setModel(AdvMsgBean model) {
            mModel = model;
            return this;
        }

        public AdParamsBean.Builder setScene(String scene) {
            mScene = scene;
            return this;
        }

        /**
         * 通过场景枚举设置场景标识
         */
        public AdParamsBean.Builder setScene(AdPolicyManager.ShowScene scene) {
            // Stores the enum constant's name, so setScene(X) and setScene("X") give the same
            // result; a null enum clears the scene, which getSceneKey then reports as "default".
            // Whichever setScene overload runs last wins.
            mScene = scene != null ? scene.name() : null;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values without checking any of
         * them, so any reference field may be null.
         */
        public AdParamsBean build() {
            return new AdParamsBean(this);
        }
    }
}
