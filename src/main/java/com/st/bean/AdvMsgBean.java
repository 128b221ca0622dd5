/*
 * Describes one ad slot: the app, code and site identifiers, vendor, ad type, container size,
 * display priority, daily display count, minimum interval and end-of-playback tip. Because it
 * extends LitePalSupport, instances can be saved to and loaded from a local database through
 * LitePal. Most setters return void, but setName and the Integer overload of setAdSiteNo return
 * this so they can be chained. toString turns the whole bean into JSON with Gson.
 */
package com.st.bean;

import com.google.gson.Gson;

import org.litepal.crud.LitePalSupport;

public class AdvMsgBean extends LitePalSupport {
    /**
     * 广告id
     */
    private long id;
    /**
     * 广告位名
     */
    private String name;
    /**
     * 广告容器宽
     */
    private int width;
    /**
     * 广告容器高
     */
    private int height;
    /**
     * appId
     */
    private String adAppId;
    /**
     * 广告代码位id
     */
    private String adCodeId;
    /**
     * 广告位
     */
    private String adSite;
    /**
     * 广告类型id
     */
    private int adTypeId;
    /**
     * 广告类型名
     */
    private String adTypeName;
    /**
     * 软件包名
     */
    private String packageName;
    /**
     * 广告厂商ID
     */
    private Integer adFirmId;
    /**
     * 广告厂商名
     */
    private String adFirmName;
    /**
     * 广告显示优先级
     */
    private int adSiteNo;
    /**
     * 自建广告的指针
     */
    private long adIndexId;

    /**
     * 广告每日显示次数
     */
    private int times;

    /**
     * 广告播放结束提示
     */
    private String adTip;
    /**
     * 广告最小间隔时间
     */
    private int intervalTime;

    /**
     * Leaves every number at 0 and every string, plus adFirmId, at null.
     */
    public AdvMsgBean() {
    }

    /**
     * Does not set width or height, so both stay 0. adTypeId and adSiteNo arrive as Integer but
     * are stored in int fields, so passing null for either throws a NullPointerException during
     * unboxing; adFirmId is stored as Integer and keeps a null.
     */
    public AdvMsgBean(long id, String packageName, Integer adFirmId, String adFirmName, Integer adTypeId, String adTypeName, String adAppId, String adCodeId, String adSite, String name, Integer adSiteNo, long adIndexId, int times, String adTip, int intervalTime) {
        this.id = id;
        this.packageName = packageName;
        this.adFirmId = adFirmId;
        this.adFirmName = adFirmName;
        this.adTypeId = adTypeId;
        this.adTypeName = adTypeName;
        this.adAppId = adAppId;
        this.adCodeId = adCodeId;
        this.adSite = adSite;
        this.name = name;
        this.adSiteNo = adSiteNo;
        this.adIndexId = adIndexId;
        this.times = times;
        this.adTip = adTip;
        this.intervalTime = intervalTime;
    }

    public long getAdIndexId() {
        return adIndexId;
    }

    public String getName() {
        return name;
    }

    public AdvMsgBean setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Boxes the int field, so the result is never null even though the return type is Integer.
     */
    public Integer getAdSiteNo() {
        return adSiteNo;
    }

    /**
     * Unboxes into the int field, so a null argument throws a NullPointerException. Returns this
     * for chaining, unlike the int overload further down.
     */
    public AdvMsgBean setAdSiteNo(Integer adSiteNo) {
        this.adSiteNo = adSiteNo;
        return this;
    }

    public void setAdIndexId(long adIndexId) {
        this.adIndexId = adIndexId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * adFirmId is the only numeric field declared as a boxed type, so this can return null when no
     * vendor id was set.
     */
    public Integer getAdFirmId() {
        return adFirmId;
    }

    public void setAdFirmId(Integer adFirmId) {
        this.adFirmId = adFirmId;
    }

    public String getAdFirmName() {
        return adFirmName;
    }

    public void setAdFirmName(String adFirmName) {
        this.adFirmName = adFirmName;
    }

    public int getAdTypeId() {
        return adTypeId;
    }

    public void setAdTypeId(int adTypeId) {
        this.adTypeId = adTypeId;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public void setAdTypeName(String adTypeName) {
        this.adTypeName = adTypeName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    /**
     * 获取广告位ID（即 adCodeId）
     */
    public String getPosId() {
        return this.adCodeId;
    }

    public String getAdSite() {
        return adSite;
    }

    public void setAdSite(String adSite) {
        this.adSite = adSite;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getAdTip() {
        return adTip;
    }

    public void setAdTip(String adTip) {
        this.adTip = adTip;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * Overload resolution picks this method for a primitive int argument and the chaining Integer
     * version for a boxed argument. Both write the same field, but only the Integer one returns
     * the bean.
     */
    public void setAdSiteNo(int adSiteNo) {
        this.adSiteNo = adSiteNo;
    }

    /**
     * 对象转json
     */
    @Override
    public String toString() {
        // Builds a new Gson instance on every call, so logging or concatenating this bean yields a
        // JSON string rather than a short summary.
        return new Gson().toJson(this);
    }
}
