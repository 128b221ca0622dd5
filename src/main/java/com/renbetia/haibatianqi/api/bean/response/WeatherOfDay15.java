/*
 * Holds a multi-day forecast for one area in dayList, and nothing here limits how many entries the
 * list has. Each WeatherDay splits its values into paired day_ and night_ String fields.
 */
package com.renbetia.haibatianqi.api.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 未来15天天气预报
 */

public class WeatherOfDay15 implements Serializable {
    public String area;
    public String areaCode;
    public String areaid;
    public ArrayList<WeatherDay> dayList;

    /**
     * Static and Serializable like its outer class, so a WeatherDay can be created or serialized
     * on its own without an enclosing WeatherOfDay15.
     */
    public static class WeatherDay implements Serializable{

        /**
         * These repeat the outer area fields; nothing keeps them equal to the enclosing object's
         * values.
         */
        public String area;
        public String areaCode;
        public String areaid;
        public String daytime;
        public String day_weather_code;
        public String day_weather;
        public String day_wind_direction;
        public String day_wind_power;
        public String day_weather_pic;
        public String day_air_temperature;
        public String night_weather_code;
        public String night_weather;
        public String night_wind_direction;
        public String night_wind_power;
        public String night_weather_pic;
        public String night_air_temperature;
    }
}
