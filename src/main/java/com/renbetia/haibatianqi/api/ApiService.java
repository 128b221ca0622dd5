/*
 * Declares the Retrofit endpoints for weather, scenic spots, constellation, almanac and history
 * data. Every call POSTs a prepared RequestBody and returns an Observable of an MBaseModel that
 * wraps the payload type, and ApiServiceHelper unwraps it. The paths start with a slash, so
 * Retrofit resolves them from the root of the base URL's host instead of appending them to any
 * path in that URL.
 */
package com.renbetia.haibatianqi.api;

import com.renbetia.haibatianqi.api.bean.response.AlmanacInfo;
import com.renbetia.haibatianqi.api.bean.response.ConstellationResultInfo;
import com.renbetia.haibatianqi.api.bean.response.HistoryEvent;
import com.renbetia.haibatianqi.api.bean.response.ScenicSpots;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFHour24;
import com.renbetia.haibatianqi.api.bean.response.WeatherOfDay15;
import com.st.commonapi.bean.base.MBaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit turns each method into an HTTP call on the client built in ApiServiceHelper. The body
 * arrives already serialized, and for most calls already encrypted, by BaseReq.
 */
public interface ApiService {

    //根据GPS获取天气信息
    @POST("/api/weather/weather-gps")
    Observable<MBaseModel<WeatherOFGpsBean>> getWeatherOfGps(@Body RequestBody body);

    //地区
    @POST("/api/weather/area-weather")
    Observable<MBaseModel<WeatherOFGpsBean>> getWeatherOfArea(@Body RequestBody body);

    /**
     * The lookup by IP returns the same response type as the GPS and area lookups.
     */
    @POST("/api/weather/weather-ip")
    Observable<MBaseModel<WeatherOFGpsBean>> getWeatherOfIP(@Body RequestBody body);

    //24小时
    @POST("/api/weather/weather-hours")
    Observable<MBaseModel<WeatherOFHour24>> getWeatherOfHour24(@Body RequestBody body);

    //未来15天
    @POST("/api/weather/weather-15")
    Observable<MBaseModel<WeatherOfDay15>> getWeatherOfDay15(@Body RequestBody body);

    //景点
    @POST("/api/scenic-spots/list")
    Observable<MBaseModel<ScenicSpots>> getScenicSpotsList(@Body RequestBody body);

    //星座
    @POST("/api/constellation/constellation-fortune")
    Observable<MBaseModel<ConstellationResultInfo>> getConstellationInfo(@Body RequestBody body);

    //老黄历
    @POST("/api/common-data/old-calendar")
    Observable<MBaseModel<AlmanacInfo>> getOldCalendar(@Body RequestBody body);

    //历史上的今天
    @POST("/api/common-data/event-history")
    Observable<MBaseModel<ArrayList<HistoryEvent>>> getHistoryEvent(@Body RequestBody body);
}
