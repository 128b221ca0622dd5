/*
 * Holds a weather report for one location: cityInfo, now, alarmList, the four fields f1 to f4 that
 * all use the F1Bean type, and the top-level ret_code and remark. Every nested type is static, so
 * each can be created and filled without an outer object. Nothing here validates or links the
 * parts, and most values are Strings, so numeric ones must be parsed before any arithmetic or
 * ordering.
 */
package com.renbetia.haibatianqi.api.bean.response;

import java.util.List;

public class WeatherOFGpsBean {
    public CityInfoBean cityInfo;
    public String time;
    /**
     * Starts as null; nothing here creates an empty list, so check for null before iterating.
     */
    public List<AlarmBean> alarmList;
    public NowBean now;
    /**
     * This field and the three after it are all F1Bean, so one method taking an F1Bean can render
     * any of them.
     */
    public F1Bean f1;
    public F1Bean f2;
    public F1Bean f3;
    public F1Bean f4;
    /**
     * Boxed, so it is null when unset; an unboxing test such as ret_code == 0 throws
     * NullPointerException on null, so check for null first or use
     * Integer.valueOf(0).equals(ret_code).
     */
    public Integer ret_code;
    public String remark;

    /**
     * Only longitude and latitude have a numeric type; every other field here is a String.
     */
    public static class CityInfoBean {
        public String c16;
        public String c17;
        public String c8;
        public String c7;
        public String c1;
        public String c0;
        public String c5;
        public String c6;
        public String c9;
        public String c2;
        public String c10;
        public String c3;
        public String c15;
        public String c4;
        public String c11;
        public String c12;
        /**
         * Boxed Doubles, so an unset coordinate is null; check both before unboxing, for example
         * before computing a distance.
         */
        public Double longitude;
        public Double latitude;
    }

    /**
     * Current conditions kept as text; temperature is a String, and compared as text "10" sorts
     * before "9", so parse it before comparing readings.
     */
    public static class NowBean {
        public String sd;
        public String wind_direction;
        public String weather;
        public String wind_power;
        public String temperature;
        public String temperature_time;
        /**
         * An aqi field exists both here and inside AqiDetailBean; nothing links the two, so code
         * that fills or edits one must keep the other in step, and aqiDetail can be null even when
         * aqi is set.
         */
        public AqiDetailBean aqiDetail;
        public String aqi;
        public String rain;
        public String weather_code;
        public String weather_pic;

        /**
         * Every reading here is a String, so an unset one reads null rather than 0 and must be
         * checked before parsing.
         */
        public static class AqiDetailBean {
            public String num;
            public String so2;
            public String area;
            public String no2;
            public String co;
            public String o3;
            public String pm10;
            public String o3_8h;
            public String pm2_5;
            public String quality;
            public String aqi;
            public String primary_pollutant;
        }
    }

    /**
     * Splits its values into day_ and night_ fields that pair up one to one, plus fields shared by
     * the whole entry such as air_press, sun_begin_end and weekday.
     */
    public static class F1Bean {
        public String day_air_temperature;
        public String day;
        public String night_weather;
        public String night_weather_pic;
        public String night_wind_power;
        public String day_weather;
        public String night_weather_code;
        public String day_weather_code;
        public String air_press;
        public String night_wind_direction;
        public String day_wind_direction;
        /**
         * Each IndexBean entry is set on its own, so any of them can be null; check an entry
         * before reading its title or desc.
         */
        public IndexBean index;
        public String sun_begin_end;
        public String day_wind_power;
        /**
         * Boxed Integer, null when unset; unboxing it, for example to index an array of names,
         * needs a null check first.
         */
        public Integer weekday;
        public String jiangshui;
        public String night_air_temperature;
        public String ziwaixian;
        public String day_weather_pic;

        /**
         * Twenty-four entries, all of type UvBean; despite that type's name, the same title and
         * desc pair serves every entry, not only uv.
         */
        public static class IndexBean {
            public UvBean glass;
            public UvBean uv;
            public UvBean ac;
            public UvBean yh;
            public UvBean pj;
            public UvBean sports;
            public UvBean aqi;
            public UvBean clothes;
            public UvBean ls;
            public UvBean ag;
            public UvBean xq;
            public UvBean cl;
            public UvBean nl;
            public UvBean gj;
            public UvBean mf;
            public UvBean beauty;
            public UvBean pk;
            public UvBean travel;
            public UvBean cold;
            public UvBean hc;
            public UvBean comfort;
            public UvBean wash_car;
            public UvBean zs;
            public UvBean dy;

            /**
             * Shared by every IndexBean in this file: F2Bean, F3Bean and F4Bean name
             * F1Bean.IndexBean.UvBean for their entries rather than declaring their own.
             */
            public static class UvBean {
                public String title;
                public String desc;
            }
        }
    }

    /**
     * Same field list as F1Bean but a separate type; the two share no supertype besides Object, so
     * code written for one does not accept the other.
     */
    public static class F2Bean {
        public String day_air_temperature;
        public String day;
        public String night_weather;
        public String night_weather_pic;
        public String night_wind_power;
        public String day_weather;
        public String night_weather_code;
        public String day_weather_code;
        public String air_press;
        public String night_wind_direction;
        public String day_wind_direction;
        public IndexBean index;
        public String sun_begin_end;
        public String day_wind_power;
        public Integer weekday;
        public String jiangshui;
        public String night_air_temperature;
        public String ziwaixian;
        public String day_weather_pic;

        /**
         * A separate IndexBean with the same 24 entries, each reusing F1Bean.IndexBean.UvBean, so
         * a UvBean read here can go to the same code as one from F1Bean.
         */
        public static class IndexBean {
            public F1Bean.IndexBean.UvBean glass;
            public F1Bean.IndexBean.UvBean uv;
            public F1Bean.IndexBean.UvBean ac;
            public F1Bean.IndexBean.UvBean yh;
            public F1Bean.IndexBean.UvBean pj;
            public F1Bean.IndexBean.UvBean sports;
            public F1Bean.IndexBean.UvBean aqi;
            public F1Bean.IndexBean.UvBean clothes;
            public F1Bean.IndexBean.UvBean ls;
            public F1Bean.IndexBean.UvBean ag;
            public F1Bean.IndexBean.UvBean xq;
            public F1Bean.IndexBean.UvBean cl;
            public F1Bean.IndexBean.UvBean nl;
            public F1Bean.IndexBean.UvBean gj;
            public F1Bean.IndexBean.UvBean mf;
            public F1Bean.IndexBean.UvBean beauty;
            public F1Bean.IndexBean.UvBean pk;
            public F1Bean.IndexBean.UvBean travel;
            public F1Bean.IndexBean.UvBean cold;
            public F1Bean.IndexBean.UvBean hc;
            public F1Bean.IndexBean.UvBean comfort;
            public F1Bean.IndexBean.UvBean wash_car;
            public F1Bean.IndexBean.UvBean zs;
            public F1Bean.IndexBean.UvBean dy;
        }
    }

    public static class F3Bean {
        public String day_air_temperature;
        public String day;
        public String night_weather;
        public String night_weather_pic;
        public String night_wind_power;
        public String day_weather;
        public String night_weather_code;
        public String day_weather_code;
        public String air_press;
        public String night_wind_direction;
        public String day_wind_direction;
        public IndexBean index;
        public String sun_begin_end;
        public String day_wind_power;
        public Integer weekday;
        public String jiangshui;
        public String night_air_temperature;
        public String ziwaixian;
        public String day_weather_pic;

        public static class IndexBean {
            public F1Bean.IndexBean.UvBean glass;
            public F1Bean.IndexBean.UvBean uv;
            public F1Bean.IndexBean.UvBean ac;
            public F1Bean.IndexBean.UvBean yh;
            public F1Bean.IndexBean.UvBean pj;
            public F1Bean.IndexBean.UvBean sports;
            public F1Bean.IndexBean.UvBean aqi;
            public F1Bean.IndexBean.UvBean clothes;
            public F1Bean.IndexBean.UvBean ls;
            public F1Bean.IndexBean.UvBean ag;
            public F1Bean.IndexBean.UvBean xq;
            public F1Bean.IndexBean.UvBean cl;
            public F1Bean.IndexBean.UvBean nl;
            public F1Bean.IndexBean.UvBean gj;
            public F1Bean.IndexBean.UvBean mf;
            public F1Bean.IndexBean.UvBean beauty;
            public F1Bean.IndexBean.UvBean pk;
            public F1Bean.IndexBean.UvBean travel;
            public F1Bean.IndexBean.UvBean cold;
            public F1Bean.IndexBean.UvBean hc;
            public F1Bean.IndexBean.UvBean comfort;
            public F1Bean.IndexBean.UvBean wash_car;
            public F1Bean.IndexBean.UvBean zs;
            public F1Bean.IndexBean.UvBean dy;
        }
    }

    /**
     * Another copy of the same field list; like F2Bean and F3Bean, its IndexBean entries are
     * F1Bean.IndexBean.UvBean values.
     */
    public static class F4Bean {
        public String day_air_temperature;
        public String day;
        public String night_weather;
        public String night_weather_pic;
        public String night_wind_power;
        public String day_weather;
        public String night_weather_code;
        public String day_weather_code;
        public String air_press;
        public String night_wind_direction;
        public String day_wind_direction;
        public IndexBean index;
        public String sun_begin_end;
        public String day_wind_power;
        public Integer weekday;
        public String jiangshui;
        public String night_air_temperature;
        public String ziwaixian;
        public String day_weather_pic;

        public static class IndexBean {
            public F1Bean.IndexBean.UvBean glass;
            public F1Bean.IndexBean.UvBean uv;
            public F1Bean.IndexBean.UvBean ac;
            public F1Bean.IndexBean.UvBean yh;
            public F1Bean.IndexBean.UvBean pj;
            public F1Bean.IndexBean.UvBean sports;
            public F1Bean.IndexBean.UvBean aqi;
            public F1Bean.IndexBean.UvBean clothes;
            public F1Bean.IndexBean.UvBean ls;
            public F1Bean.IndexBean.UvBean ag;
            public F1Bean.IndexBean.UvBean xq;
            public F1Bean.IndexBean.UvBean cl;
            public F1Bean.IndexBean.UvBean nl;
            public F1Bean.IndexBean.UvBean gj;
            public F1Bean.IndexBean.UvBean mf;
            public F1Bean.IndexBean.UvBean beauty;
            public F1Bean.IndexBean.UvBean pk;
            public F1Bean.IndexBean.UvBean travel;
            public F1Bean.IndexBean.UvBean cold;
            public F1Bean.IndexBean.UvBean hc;
            public F1Bean.IndexBean.UvBean comfort;
            public F1Bean.IndexBean.UvBean wash_car;
            public F1Bean.IndexBean.UvBean zs;
            public F1Bean.IndexBean.UvBean dy;
        }
    }

    /**
     * Every field is a String, issueTime included, so ordering warnings by time needs parsing
     * first; comparing as text gives time order only when all entries share one fixed-width
     * format.
     */
    public static class AlarmBean {
        public String signalType;
        public String city;
        public String province;
        public String issueContent;
        public String signalLevel;
        public String issueTime;
    }
}
