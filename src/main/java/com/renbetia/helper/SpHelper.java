/*
 * Tracks one-time flags in the app's default SharedPreferences. A key reads as true until
 * setKeyFirst stores false for it, and then it stays false. For example, getIsKeyFirst(ctx,
 * WEATHER_FIRST) returns true on a fresh install and false after setKeyFirst(ctx, WEATHER_FIRST).
 */
package com.renbetia.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SpHelper {


    /**
     *  第一次进入天气活动的SP键值
     */
    public static final String WEATHER_FIRST = "weather_first";

    public static boolean getIsKeyFirst(Context context, String key) {
        // 获取默认SharedPreferences对象
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // 未写入过该键时默认返回true
        return sharedPreferences.getBoolean(key, true);
    }


    /**
     * apply() writes to disk asynchronously, but the in-memory value changes at once, so an
     * immediate getIsKeyFirst already sees false.
     */
    public static void setKeyFirst(Context context, String key) {
        // 获取默认SharedPreferences对象
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // 写入false，表示不再是第一次
        sharedPreferences.edit().putBoolean(key, false).apply();
    }

}
