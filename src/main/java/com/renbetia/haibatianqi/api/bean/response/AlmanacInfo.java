/*
 * Holds one day's almanac entry as public String fields with no constructor, methods or checks, so
 * whatever fills it sets each field directly and any field never set reads null. The date parts
 * are text too: compared as Strings, "10" comes before "9", so parse year, month and day before
 * ordering dates.
 */
package com.renbetia.haibatianqi.api.bean.response;

/**
 * 黄历对象
 */

public class AlmanacInfo {
    /**
     * 年号
     */
    public String year;
    /**
     * 月号
     */
    public String month;
    /**
     * Set independently of month; nothing here keeps the two consistent.
     */
    public String emonth;
    /**
     * 日期号
     */
    public String day;
    /**
     * 农历
     */
    public String nongli;
    /**
     * 阳历
     */
    public String yangli;
    /**
     * 属相
     */
    public String shengxiao;
    /**
     * 星座
     */
    public String star;
    public String jiri;
    /**
     * 值日
     */
    public String zhiri;
    /**
     * 五行
     */
    public String wuxing;
    /**
     * 忌
     */
    public String ji;
    /**
     * 所冲
     */
    public String chong;
    /**
     * 所煞
     */
    public String sha;
    /**
     * 宜
     */
    public String yi;
    /**
     * 胎神
     */
    public String taishen;
    /**
     * 吉神宜趋
     */
    public String jishenyiqu;
    /**
     * 凶神
     */
    public String xiongshen;
    /**
     * 喜神方位
     */
    public String xishen;
    /**
     * 财神方位
     */
    public String caishen;
    /**
     * 福神方位
     */
    public String fushen;
    /**
     * 岁次
     */
    public String suici;
    /**
     * 周几
     */
    public String eweek;
    /**
     * 周几
     */
    public String week;
}
