/*
 * Wraps ApiService in a lazily created singleton that builds a Retrofit client against
 * AppConfig.BASE_URL and exposes one Observable-returning method per endpoint. Outgoing requests
 * go through an interceptor that adds an encrypted appkey header and through a logger that prints
 * full bodies. Incoming JSON passes through a converter that decrypts the data field before Gson
 * maps it, when AppConfig.API_ENCRYPTION is on. Each public method builds a parameter map and
 * turns it into a request body, encrypted for most calls and plain for the scenic and
 * constellation calls. It then applies checkApiResult, which turns MBaseModel<T> into T, and
 * io_main.
 */
package com.renbetia.haibatianqi.api;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.renbetia.haibatianqi.AppConfig;
import com.renbetia.haibatianqi.api.bean.response.AlmanacInfo;
import com.renbetia.haibatianqi.api.bean.response.ConstellationResultInfo;
import com.renbetia.haibatianqi.api.bean.response.HistoryEvent;
import com.renbetia.haibatianqi.api.bean.response.ScenicSpots;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFHour24;
import com.renbetia.haibatianqi.api.bean.response.WeatherOfDay15;
import com.st.commonapi.api.ApiHelper;
import com.st.commonapi.base.BaseGsonConverterFactory;
import com.st.commonapi.base.BaseRetrofitWrapManager;
import com.st.commonapi.base.RetrofitWrap;
import com.st.commonapi.bean.base.BaseReq;
import com.st.commonapi.bean.response.UserInfoHelper;
import com.st.commonapi.util.AESEncrypUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 *
 * 数据网络请求
 */

public class ApiServiceHelper extends BaseRetrofitWrapManager {

    private static final String TAG = "DataApiServiceHelp";

    /**
     * Created once, by the base class's create, when the singleton instance is constructed.
     */
    private ApiService apiService = create(ApiService.class);

    public static ApiServiceHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class loads only on the first getInstance call, so the instance is created
     * lazily. JVM class initialization makes that creation happen once, even across threads.
     */
    private static class Holder {
        private static final ApiServiceHelper INSTANCE = new ApiServiceHelper();
    }

    private ApiServiceHelper() {
    }

    @Override
    public String getBaseUrl() {
        return AppConfig.BASE_URL;
    }

    @Override
    public void applyOptions(RetrofitWrap.Builder builder) {
        builder.addInterceptor(encryptInterceptor());
        // Each log message goes through GsonUtils.toJson before Log.d, so it appears as a quoted,
        // escaped JSON string. At the BODY level both headers and bodies are logged.
        builder.addInterceptor(new HttpLoggingInterceptor(message -> Log.d(TAG, GsonUtils.toJson(message)))
                .setLevel(HttpLoggingInterceptor.Level.BODY));

        // 接口加密的话需要在这里实现数据的解密
        builder.addConverterAdapter(new BaseGsonConverterFactory(GsonUtils.getGson()) {
            // Runs on every response body before Gson parses it. Only the data field is encrypted.
            // It is decrypted with DATA_DEC_KEY and put back as a JSONObject, JSONArray or plain
            // string, depending on what JSONTokener reads first, so Gson sees structured data
            // where the cipher string was.
            @Override
            protected String decryptIfNeed(String json) {
                if (AppConfig.API_ENCRYPTION) {
                    try {
                        JSONObject obj = new JSONObject(json);

                        String data = obj.optString("data");
                        // A missing or empty data field is left alone, though the envelope is
                        // still re-serialized below.
                        if (ObjectUtils.isNotEmpty(data)) {
                            String dataDecrypt = AESEncrypUtil.Decrypt(data, AppConfig.DATA_DEC_KEY);
                            Object jsonType = new JSONTokener(dataDecrypt).nextValue();
                            if (jsonType instanceof JSONObject) {
                                obj.put("data", new JSONObject(dataDecrypt));
                            } else if (jsonType instanceof JSONArray) {
                                obj.put("data", new JSONArray(dataDecrypt));
                            } else {
                                obj.put("data", dataDecrypt);
                            }
                        }
                        // Reached only when parsing and decryption succeed. Any exception skips
                        // this assignment, so the original text is returned unchanged.
                        json = obj.toString();
                        Log.d(TAG, json);
                    } catch (Exception e) {
                    }
                }

                return json;
            }
        });
    }

    public static Interceptor encryptInterceptor() {
        // Runs on every outgoing request.
        return chain -> {
            Request request = chain.request();

            // 每个请求都加上加密后的appkey请求头
            // The user's key is preferred. AppConfig.APP_KEY is the fallback when it is empty.
            String appKey = UserInfoHelper.getInstance().getUserInfo().getApiKey();
            if (ObjectUtils.isEmpty(appKey)) {
                appKey = AppConfig.APP_KEY;
            }
            // The stored key is first decrypted with APP_KEY_DEC_KEY and then encrypted again with
            // APP_KEY_ENC_KEY to form the header value.
            String plainKey = AESEncrypUtil.Decrypt(appKey, AppConfig.APP_KEY_DEC_KEY);
            String encryptedKey = AESEncrypUtil.Encrypt(plainKey, AppConfig.APP_KEY_ENC_KEY);
            // If encryption produces nothing, the request is sent without an appkey header.
            if (ObjectUtils.isNotEmpty(encryptedKey)) {
                // CR and LF are removed because OkHttp rejects header values that contain them.
                encryptedKey = encryptedKey.replaceAll("\r|\n", "");
                request = request.newBuilder()
                        .addHeader("appkey", encryptedKey)
                        .build();
            }

            return chain.proceed(request);
        };
    }

    /**
     *
     * 根据经纬度获取地区天气
     */
    public Observable<WeatherOFGpsBean> getWeatherOfGps(String lng,String lat) {
        // Callers pass longitude first, then latitude. The flags are strings: this lookup asks for
        // alarm and index data but sets needMoreDay to "0", unlike the area and IP lookups.
        Map<String, Object> params = new HashMap<>();
        params.put("from", "5");
        params.put("lat",lat);
        params.put("lng",lng);
        params.put("needAlarm","1");
        params.put("needIndex","1");
        params.put("needMoreDay","0");
        return apiService.getWeatherOfGps(BaseReq.getApiEncryptRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 根据地区获取天气
     */
    public Observable<WeatherOFGpsBean> getWeatherOfArea(String area) {
        Map<String, Object> params = new HashMap<>();
        params.put("from", "1");
        params.put("area",area);
        params.put("needAlarm","1");
        params.put("needIndex","1");
        params.put("needMoreDay","1");
        // Sends the same flags as the IP lookup, except needHourData, which only the IP lookup
        // sends.
        return apiService.getWeatherOfArea(BaseReq.getApiEncryptRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取当前地区天气
     */
    public Observable<WeatherOFGpsBean> getWeatherOfIp() {
        Map<String, Object> params = new HashMap<>();
        params.put("ip", "");
        // The IP lookup is the only call here that sends needHourData, and it sets it to "0".
        params.put("needHourData","0");
        params.put("needAlarm","1");
        params.put("needIndex","1");
        params.put("needMoreDay","1");
        return apiService.getWeatherOfIP(BaseReq.getApiEncryptRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 获取24小时天气
     * @param area
     * @param areaCode
     * @param areaId
     */
    public Observable<WeatherOFHour24> getWeatherOfHour24(String area,String areaCode,String areaId) {
        // All three identifiers are forwarded unchecked. A null argument goes into the map as
        // null, and BaseReq decides how it is serialized.
        Map<String, Object> params = new HashMap();
        params.put("area",area);
        params.put("areaCode",areaCode);
        params.put("areaid",areaId);
        return apiService.getWeatherOfHour24(BaseReq.getApiEncryptRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 获取 未来15天
     */
    public Observable<WeatherOfDay15> getWeatherOfDay15(String area,String areaCode,String areaId) {
        Map<String, Object> params = new HashMap();
        params.put("area",area);
        params.put("areaCode",areaCode);
        params.put("areaid",areaId);
        return apiService.getWeatherOfDay15(BaseReq.getApiEncryptRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 获取景点
     * @param keyword
     * @param page
     */
    public Observable<ScenicSpots> getScenicSpotsList(String keyword,int page) {
        Map<String, Object> params = new HashMap();
        params.put("keyword",keyword);
        // page goes in as an Integer, not as a string like the flag values elsewhere. This body is
        // built with getApiRequestBody, not the getApiEncryptRequestBody used by the weather
        // calls.
        params.put("page",page);
        return apiService.getScenicSpotsList(BaseReq.getApiRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取星座信息
     * @param params
     */
    public Observable<ConstellationResultInfo> getConstellationInfo(Map params) {

        // The caller's raw Map is passed through untouched, so its keys must already match what
        // the endpoint expects. Like the scenic call, it uses getApiRequestBody.
        return apiService.getConstellationInfo(BaseReq.getApiRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    /**
     * 获取历黄历
     * @param params
     */
    public Observable<AlmanacInfo> getOldCalendar(Map params) {

        // Takes a caller-built map like getConstellationInfo does, but sends it through
        // getApiEncryptRequestBody.
        return apiService.getOldCalendar(BaseReq.getApiEncryptRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * 获取历史数据
     * @param params
     */
    public Observable<ArrayList<HistoryEvent>> getHistoryEvent(Map params) {

        // checkApiResult unwraps to the ArrayList itself, so subscribers receive the whole list in
        // a single emission.
        return apiService.getHistoryEvent(BaseReq.getApiEncryptRequestBody(params))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
}
