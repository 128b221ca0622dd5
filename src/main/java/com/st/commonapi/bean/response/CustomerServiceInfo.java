/*
 * The contact is kept as JSON in SharedPreferences "common_api" under its own key. getInstance
 * parses a new object on each call, so changes to a returned object are lost unless it is passed
 * to update. Both methods need Utils to hold the Application.
 */
package com.st.commonapi.bean.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The customer-service contact that getCsdInfog answers; the last one is kept across starts.
 */
public class CustomerServiceInfo {

    private static final String KEY = "customer_service_info";

    private String email;
    private String qq;
    private String mobile;

    /** The stored contact (empty before the first answer). */
    public static CustomerServiceInfo getInstance() {
        String json = prefs().getString(KEY, "");
        // Before any update, the default "" yields an object whose three fields are null.
        return json.isEmpty() ? new CustomerServiceInfo() : GsonUtils.fromJson(json, CustomerServiceInfo.class);
    }

    public static void update(CustomerServiceInfo info) {
        // apply writes to disk later, but the in-memory preferences change at once, so a
        // getInstance right after sees the new value.
        prefs().edit().putString(KEY, GsonUtils.toJson(info)).apply();
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    private static SharedPreferences prefs() {
        // The same file as UserInfoHelper, so keys must stay distinct.
        return Utils.getApp().getSharedPreferences("common_api", Context.MODE_PRIVATE);
    }
}
