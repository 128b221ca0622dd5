/*
 * Stores the app's saved cities, the location city, its cached weather strings and a
 * denied-permission flag in one private SharedPreferences file. Each value has a getter and setter
 * using the same key string. A getter returns an empty string, or false for the flag, when nothing
 * has been saved.
 */
package com.desmond.citypicker.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SetPreferences {
    public static final String SHARED_PREFERENCE_NAME = "weather_preference";

    public static SharedPreferences getSharedPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEdit(Context context) {
        // Each call opens a new editor, so every setter writes its own value with nothing batched.
        return getSharedPreferences(context).edit();
    }

    public static String getSaveCities(Context context) {
        // An empty string means no cities have been saved; it is also returned after an empty
        // string is saved.
        return getSharedPreferences(context).getString("SAVE_CITIES", "");
    }

    public static void setSaveCities(Context context, String info) {
        // commit writes to disk on the calling thread before it returns; the boolean success
        // result is ignored.
        getEdit(context).putString("SAVE_CITIES", info).commit();
    }

    public static String getLocationCity(Context context) {
        return getSharedPreferences(context).getString("LOCATION_CITY", "");
    }

    public static void setLocationCity(Context context, String info) {
        getEdit(context).putString("LOCATION_CITY", info).commit();
    }

    public static String getLocationCityNowWeather(Context context) {
        return getSharedPreferences(context).getString("LOCATION_CITY_NOW_WEATHER", "");
    }

    public static void setLocationCityNowWeather(Context context, String info) {
        getEdit(context).putString("LOCATION_CITY_NOW_WEATHER", info).commit();
    }

    public static String getLocationCity24HoursWeather(Context context) {
        return getSharedPreferences(context).getString("LOCATION_CITY_24HOURS_WEATHER", "");
    }

    public static void setLocationCity24HoursWeather(Context context, String info) {
        getEdit(context).putString("LOCATION_CITY_24HOURS_WEATHER", info).commit();
    }

    public static String getLocationCityDay15Weather(Context context) {
        return getSharedPreferences(context).getString("LOCATION_CITY_DAY15_WEATHER", "");
    }

    public static void setLocationCityDay15Weather(Context context, String info) {
        getEdit(context).putString("LOCATION_CITY_DAY15_WEATHER", info).commit();
    }
    public static boolean hasDeniedPermission(Context context) {
        // Stays false until setDeniedPermission stores true.
        return getSharedPreferences(context).getBoolean("HAS_DENIED_PERMISSION", false);
    }

    public static void setDeniedPermission(Context context, boolean has) {
        getEdit(context).putBoolean("HAS_DENIED_PERMISSION", has).commit();
    }
}
