/*
 * A singleton over SharedPreferences "ad_store". Ints are read with the caller's default and longs
 * with 0. Each key must keep one type, because reading an int key as long, or the reverse, throws
 * ClassCastException.
 */
package com.st.config.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Counters and times of the advert layer, kept in SharedPreferences "ad_store".
 */
public class StoreMgr {

    private static final StoreMgr INSTANCE = new StoreMgr();

    public static StoreMgr get() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("ad_store", Context.MODE_PRIVATE);
    }

    public int getIntValue(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void setIntValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLongValue(String key) {
        // A key never written reads 0.
        return prefs().getLong(key, 0L);
    }

    public void setLongValue(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
