/*
 * Runs as the app-wide Application: on create it starts logging and publishes itself as a static
 * context, and MultiDex is installed before that when the base context is attached. It holds the
 * process-wide weather cache that the city screens read and fill. A static method installs an
 * RxJava global error handler that ignores I/O and interrupt errors, sends null-pointer,
 * illegal-argument and illegal-state errors to the thread's uncaught-exception handler, and drops
 * anything else. A trim flag is set by onTrimMemory when the UI is hidden and is cleared by the
 * activity lifecycle callbacks held here.
 */
package com.renbetia.haibatianqi;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean;
import com.st.commonapi.util.MLogger;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;

public class SmLakeApplication extends ABApplication {

    private final static String TAG = "SmLakeApplication";
    /**
     * Assigned in onCreate and never cleared, so getContext returns null before onCreate and the
     * application object after it.
     */
    private static SmLakeApplication mInstance;
    private static Object mHandle;
    public static boolean needKillProcess;
    private static boolean realKillProcess;
    /**
     * Current weather by city name (cityInfo.c5). The city pages, the altitude tab and the city
     * manager's newly saved cities write it. Deleting a city does not remove its entry, so the
     * next lookup for that name still hits the cache.
     */
    public static HashMap<String, WeatherOFGpsBean> mWeatherCache = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();

        MLogger.init(false, this);
        // Assigned after logging is set up, so getContext only returns this application from this
        // point on.
        mInstance = this;
    }

    private void dispatchOnCreate() {
        String currentProcessName = getCurProcessName(this);
    }

    /**
     * Looks up this process's name by matching its pid against the running app processes. It
     * returns null when the system gives no list or when no entry has the same pid.
     */
    private String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }

    /**
     * Static, so it takes effect only once called, and each call replaces the global handler. The
     * handler receives errors that RxJava could not deliver to any observer.
     */
    public static void initRxErr() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Errors that arrive after a stream was disposed come wrapped, so the cause is
                // unwrapped first and the checks below see the real type. For example, an
                // IOException thrown after dispose is dropped.
                if (e instanceof UndeliverableException) {
                    e = e.getCause();
                }
                if (e instanceof IOException || e instanceof SocketException) {
                    return;
                }
                if (e instanceof InterruptedException) {
                    return;
                }
                // These are passed on as if they had been thrown on the current thread, so the
                // thread's normal uncaught-exception handling applies. Any type that none of these
                // checks match falls off the end and is silently ignored.
                if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    return;
                }
                if (e instanceof IllegalStateException) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    return;
                }
            }
        });
    }

    private void listenForForeground() {
        this.registerActivityLifecycleCallbacks(myLifecycleCallbacks);
    }

    private void unlistenForForeground() {
        this.unregisterActivityLifecycleCallbacks(myLifecycleCallbacks);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getContext() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, ahead of onCreate, so classes stored in secondary dex files
        // can be loaded before any other app code needs them.
        MultiDex.install(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Asks the system to kill this package's background processes. Any exception is printed and
     * swallowed, so the caller is never told whether the kill worked.
     */
    private void killProcess() {
        ActivityManager mActivityManager = (ActivityManager) getContext().getSystemService(ACTIVITY_SERVICE);
        String mPackageName = mInstance.getPackageName();
        try {
            mActivityManager.killBackgroundProcesses(mPackageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by onTrimMemory when the UI is hidden and no kill is requested. It is cleared whenever
     * an activity is created, started or resumed, and also on destroy.
     */
    private boolean isTrimMemory = false;
    private Application.ActivityLifecycleCallbacks myLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            isTrimMemory = false;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            isTrimMemory = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            isTrimMemory = false;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (isTrimMemory) {
                isTrimMemory = false;
            }
        }
    };


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only reacts to these two levels: the UI becoming hidden and the most severe trim level.
        // Every other level only reaches the superclass.
        if (level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_COMPLETE) {
            if (realKillProcess) {
                realKillProcess = false;
                killProcess();
            } else {
                isTrimMemory = true;
            }
        }
    }
}
