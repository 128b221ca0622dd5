package com.st.commonapi.bean.response;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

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
        String json = SPUtils.getInstance().getString(KEY);
        return json.isEmpty() ? new CustomerServiceInfo() : GsonUtils.fromJson(json, CustomerServiceInfo.class);
    }

    public static void update(CustomerServiceInfo info) {
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(info));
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
}
