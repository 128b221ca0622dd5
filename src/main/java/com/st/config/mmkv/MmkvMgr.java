/*
 * A singleton over SharedPreferences "mmkv". It writes booleans and strings and reads booleans,
 * with false as the default. apply makes a write visible in memory at once and saves it to disk
 * later.
 */
package com.st.config.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The library's key-value store (MMKV is not available: kept in SharedPreferences "mmkv").
 */
public class MmkvMgr {

    private static final MmkvMgr INSTANCE = new MmkvMgr();

    public static MmkvMgr get() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Looked up on each call; Android caches the instance per file name, so repeated look-ups
        // are cheap.
        return Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public boolean getBooleanValue(String key) {
        return prefs().getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void setStrValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
