/*
 * Maps weather code strings to display data: getIconResByCode picks a mipmap drawable, and
 * getStatusByCode picks an integer from 1 to 6. In each table several codes share one result. The
 * two tables group codes differently, so "06" and "13" share an icon but get statuses 4 and 5.
 * Unknown codes give 0 from both methods, and a null code throws NullPointerException, as any
 * switch on a null String does.
 */
package com.renbetia.haibatianqi.utils;

import com.renbetia.haibatianqi.R;

public class WeatherUtils {

    public static int getIconResByCode(String code) {
        int res = 0;
        // Matching is exact on the string, so "3" or " 03" falls to the default branch rather than
        // to case "03".
        switch (code) {
            case "00":
                res = R.mipmap.home_weather_a;
                break;
            case "01":
                res = R.mipmap.home_weather_b;
                break;
            case "02":
                res = R.mipmap.home_weather_e;
                break;
            case "03":
            case "07":
                res = R.mipmap.home_weather_g;
                break;
            case "04":
                res = R.mipmap.home_weather_f;
                break;
            case "05":
                res = R.mipmap.home_weather_i;
                break;
            case "06":
            case "13":
            case "14":
            case "15":
            case "26":
                res = R.mipmap.home_weather_j;
                break;
            case "16":
            case "17":
            case "27":
            case "28":
            case "302":
                res = R.mipmap.home_weather_k;
                break;
            case "19":
            case "24":
            case "25":
                res = R.mipmap.home_weather_m;
                break;
            case "18":
            case "53":
                res = R.mipmap.home_weather_n;
                break;
            case "20":
            case "29":
            case "30":
            case "31":
                res = R.mipmap.home_weather_o;
                break;
            case "09":
            case "10":
            case "11":
            case "12":
            case "301":
                res = R.mipmap.home_weather_h;
                break;
            case "08":
                res = R.mipmap.home_weather_l;
                break;
            default:
                // 0 is Android's null resource id, so callers can test for it before setting an
                // image.
                res = 0;
        }
        return res;
    }

    public static int getStatusByCode(String code){
        int res = 0;
        // Codes are grouped here independently of the icon table, so the same code can land in a
        // group with different neighbours, for example "19" with "03" here but with "24" and "25"
        // there.
        switch (code) {
            case "00":
                res = 1;
                break;
            case "01":
                res = 2;
                break;
            case "02":
                res = 3;
                break;
            case "03":
            case "04":
            case "05":
            case "06":
            case "07":
            case "08":
            case "09":
            case "10":
            case "11":
            case "12":
            case "19":
            case "24":
            case "25":
            case "301":
                res = 4;
                break;
            case "13":
            case "14":
            case "15":
            case "16":
            case "17":
            case "26":
            case "27":
            case "28":
            case "302":
                res = 5;
                break;
            case "18":
            case "20":
            case "29":
            case "30":
            case "31":
            case "53":
                res = 6;
                break;
        }
        return res;
    }
}
