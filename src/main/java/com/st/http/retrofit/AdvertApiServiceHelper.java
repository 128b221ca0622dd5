/*
 * Builds one Retrofit service against BASE_URL on the first call of either method and reuses it
 * after that. Each static method sends its map as a JSON body and subscribes the caller's
 * observer, so the parsed BaseModel reaches the caller's onNext and failures reach its onError.
 */
package com.st.http.retrofit;

import com.st.commonapi.api.ApiHelper;
import com.st.commonapi.base.RetrofitWrap;
import com.st.http.model.BaseModel;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The advert server: the advert list (its data AES-encrypted, see AdRequestUtils.decrypt) and event reports.
 * The address is this machine's stub server unless the system property "stub.server.url" names another.
 */
public class AdvertApiServiceHelper {

    /**
     * Read once when the class loads, so setting the property later changes neither this value nor
     * the service already built from it.
     */
    public static final String BASE_URL = System.getProperty("stub.server.url", "http://127.0.0.1:8765/");

    interface AdvertApiService {
        @POST("/advert/list")
        Observable<BaseModel<String>> getAdList(@Body Map<String, Object> params);

        @POST("/advert/report")
        Observable<BaseModel<Object>> report(@Body Map<String, Object> params);
    }

    private static AdvertApiService service;

    private static synchronized AdvertApiService service() {
        // The class lock makes sure two first calls cannot build two services.
        if (service == null) {
            service = new RetrofitWrap.Builder(BASE_URL)
                    .addConverterAdapter(GsonConverterFactory.create())
                    .build()
                    .create(AdvertApiService.class);
        }
        return service;
    }

    /** Asks for this app's advert list; the reply arrives on the main thread. */
    public static void getAdList(Map<String, Object> params, BaseObserver<BaseModel<String>> observer) {
        service().getAdList(params).compose(ApiHelper.io_main()).subscribe(observer);
    }

    /** Reports an advert event; the reply arrives on the main thread. */
    public static void report(Map<String, Object> params, BaseObserver<BaseModel<Object>> observer) {
        service().report(params).compose(ApiHelper.io_main()).subscribe(observer);
    }
}
