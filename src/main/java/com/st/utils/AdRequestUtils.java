/*
 * A shared instance that builds the request maps for the advert server, turns the list reply's
 * encrypted data into AdvDataBean objects, maps those to AdvMsgBean rows, and sends event reports
 * whose replies are only logged. The list call takes its params from initAdvParams; its
 * BaseModel<String> data goes to decrypt, and transToDedaultAdvBean then maps each entry.
 */
package com.st.utils;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.st.bean.AdvMsgBean;
import com.st.commonapi.util.AESEncrypUtil;
import com.st.config.AdConfigInit;
import com.st.http.model.AdvDataBean;
import com.st.http.model.BaseModel;
import com.st.http.retrofit.AdvertApiServiceHelper;
import com.st.http.retrofit.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The advert server's request parameters, its list's decryption and event reports.
 */
public class AdRequestUtils {

    /** The key that the advert list's data is AES-encrypted with. */
    public static final String ADV_DATA_KEY = "Ad5tF8gH2jK4lQ9w";

    private static final AdRequestUtils INSTANCE = new AdRequestUtils();

    public static AdRequestUtils get() {
        return INSTANCE;
    }

    /** The list request's parameters: this app's package, version and channel, and the device id. */
    public Map<String, Object> initAdvParams(Activity activity, String oaid) {
        // Package, version and channel are read from AdConfigInit's static fields, so these must
        // be set before the first request; the oaid is passed through unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("packageName", AdConfigInit.mPkg);
        params.put("versionName", AdConfigInit.mVersionName);
        params.put("channel", AdConfigInit.mChannel);
        params.put("oaid", oaid);
        return params;
    }

    /** The advert list from the reply's data; null when it cannot be decrypted. */
    public static List<AdvDataBean> decrypt(String data) {
        // Null and empty data both return null, the same as a failed decryption, so callers must
        // check for null before using the list.
        if (data == null || data.isEmpty()) {
            return null;
        }
        String json = AESEncrypUtil.Decrypt(data, ADV_DATA_KEY);
        if (json == null) {
            return null;
        }
        // Gson reads the decrypted text as a JSON array of AdvDataBean; the anonymous TypeToken
        // keeps the element type.
        return new Gson().fromJson(json, new TypeToken<List<AdvDataBean>>() { }.getType());
    }

    /** The stored form of an advert of the list; a banner keeps its size. */
    public AdvMsgBean transToDedaultAdvBean(AdvDataBean bean) {
        // A null times value becomes 0 instead of unboxing null.
        AdvMsgBean msg = new AdvMsgBean(bean.getId(), bean.getPackageName(), bean.getAdFirmId(), bean.getAdFirmName(),
                bean.getAdTypeId(), bean.getAdTypeName(), bean.getAdAppId(), bean.getAdCodeId(), bean.getAdSite(),
                bean.getName(), bean.getAdSiteNo(), bean.getId(), bean.getTimes() == null ? 0 : bean.getTimes(),
                bean.getAdTip(), bean.getIntervalTime());
        // Without a banner, width and height stay as AdvMsgBean's constructor set them.
        if (bean.getBanner() != null) {
            msg.setWidth(bean.getBanner().getWidth());
            msg.setHeight(bean.getBanner().getHeight());
        }
        return msg;
    }

    /** Reports an event ("play_start", "play_click", ...) of the advert or banner with this id. */
    public void reportAdData(LifecycleOwner owner, Context context, String event, long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("packageName", AdConfigInit.mPkg);
        params.put("event", event);
        params.put("id", id);
        // Only success is logged here; a failure reaches BaseObserver.onError and is logged there,
        // and nothing is retried.
        AdvertApiServiceHelper.report(params, new BaseObserver<BaseModel<Object>>(context) {
            @Override
            public void onNext(BaseModel<Object> model) {
                Lg.d("AdRequestUtils", "reported " + event + " of " + id);
            }
        });
    }
}
