/*
 * Holds hourly weather for one area in hourList; each WeatherHour keeps its time as a String but
 * its temperature as an int, which reads 0 when unset.
 */
package com.renbetia.haibatianqi.api.bean.response;

import java.util.ArrayList;

public class WeatherOFHour24 {
    public String area;
    public String areaCode;
    public String areaid;
    public ArrayList<WeatherHour> hourList;
    public class WeatherHour{
        public String time;
        public String weather_code;
        public String wind_direction;
        public String weather;
        public int temperature;
        public String wind_power;
    }
}
