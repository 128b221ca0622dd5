/*
 * Sets up the ad SDK through static state: init calls doInit only while sInit is false. doInit
 * saves the application context, configures the SDK with buildConfigs, and then starts it
 * asynchronously. sInit becomes true only in the success callback, so isInited reports false until
 * then, and another init call before that point runs doInit again. The singleton gets the ad
 * manager when it is constructed, and getContext exposes the saved context that CsjAdLoader uses
 * for preloading.
 */
package com.st.advert.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.st.advert.csj.util.CSJToast;

/**
 * @describe 巨量引擎初始化帮助类
 * 初始化流程：1.初始化sdk（初始化容器）
 **/

public class CsjSdkInitHelper {

    private static final String TAG = "CsjSdkInitHelper";

    private TTAdManager mTTAdManager;
    /**
     * Written only by the start callbacks: true on success, false on failure.
     */
    private static boolean sInit;
    /**
     * Holds the application context rather than the caller's, so keeping it statically does not
     * retain an Activity.
     */
    private static Context sContext;//上下文

    public CsjSdkInitHelper() {
        mTTAdManager = TTAdSdk.getAdManager();
    }

    private static class Holder {
        private static CsjSdkInitHelper instance = new CsjSdkInitHelper();
    }

    public static CsjSdkInitHelper get() {
        return Holder.instance;
    } //单例模式

    public TTAdManager getAdManager() {
        return mTTAdManager;
    }

    public Context getContext() {
        return sContext;
    }

    public static boolean isInited() {
        return sInit;
    }//是否初始化完成

    //初始化
    public static void init(Context context, String appId, String appName) {
        if (!sInit) {
            doInit(context, appId, appName);
        }
    }

    /**
     * 一、初始化sdk （容器）
     */
    public static void doInit(Context context, String appId, String appName) {
        // Saved before start is called and kept whether start succeeds or fails.
        sContext = context.getApplicationContext();

        // The SDK must be configured with init before start is called.
        TTAdSdk.init(context, buildConfigs(appId, appName));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                sInit = true;
            }

            @Override
            public void fail(int code, String msg) {
                // Uses the caller's original context, which this callback keeps until it runs.
                CSJToast.showError(context, code, msg);
                sInit = false;
            }
        });
    }

    /**
     * Notifications and debug are off, multi-process support is off, and the custom controller is
     * built with three false flags.
     */
    private static TTAdConfig buildConfigs(String appId, String appName) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(false)
                .debug(false)
                .directDownloadNetworkType(4)//允许直接下载的网络状态集合
                .supportMultiProcess(false)
                .customController(new PermissionContorller(false, false, false))
                .build();
    }

    private static TTCustomController getTTCustomController() {
        // Each method returns false, so the SDK is denied the app list, Android ID, location,
        // audio recording, phone state, Wi-Fi state and external storage writes.
        return new TTCustomController() {
            //是否允许sdk获取应用列表
            @Override
            public boolean alist() {
                return false;
            }

            //是否允许sdk主动使用androidId
            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            //是否允许sdk主动使用地理位置信息
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            //是否允许sdk使用录音权限
            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }

            //是否允许sdk主动使用手机硬件参数，如：imei
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            //是否允许sdk主动使用wifi状态
            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            //是否允许sdk使用外部存储写权限
            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }
        };
    }

    /**
     * Differs from buildConfigs in turning notifications and debug on and in using the no-argument
     * controller constructor.
     */
    private static TTAdConfig buildNewConfigs(String appId, String appName) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .customController(new PermissionContorller())
                .build();
    }
}
