/*
 * Stores the user as JSON under its own key in the "common_api" preferences. getUserInfo parses a
 * new copy each call, so editing that copy changes nothing until saveUserInfo. saveUserInfo stamps
 * the login flag onto the object passed in, so the caller's object changes too.
 */
package com.st.commonapi.bean.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Keeps the user across starts (in preferences); before any appStart the user is an empty guest.
 */
public class UserInfoHelper {

    private static final String KEY = "user_info";
    private static final UserInfoHelper INSTANCE = new UserInfoHelper();

    public static UserInfoHelper getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        String json = prefs().getString(KEY, "");
        // An empty string means nothing was saved: a fresh UserInfo reads login false.
        return json.isEmpty() ? new UserInfo() : GsonUtils.fromJson(json, UserInfo.class);
    }

    public void saveUserInfo(UserInfo info, boolean isLogin) {
        // Mutates the argument before serializing, so the stored JSON carries the flag.
        info.setLogin(isLogin);
        prefs().edit().putString(KEY, GsonUtils.toJson(info)).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("common_api", Context.MODE_PRIVATE);
    }
}
