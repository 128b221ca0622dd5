/*
 * Holds one ad placement's settings as fields with getters and setters. These cover the ad vendor
 * and ad type, the app and placement ids for aggregated ads, an image-feed banner and a list of
 * self-hosted banners. toString turns the whole object into JSON through Gson. setName and
 * setAdSiteNo return the object so calls can be chained, while the other setters return nothing.
 */
package com.st.http.model;

import com.google.gson.Gson;
import com.st.bean.AdvBannerBean;
import com.st.bean.StBannerBean;

import java.util.List;

/**
 * 广告数据实体类
 */
public class AdvDataBean {


    private String name;
    private String packageName;
    private String adTip;
    /**
     * This is a primitive, so it reads 0 when never set, unlike the boxed fields.
     */
    private int intervalTime;
    /**
     * The value stays 1 unless it is set, including when the default constructor is used and the
     * field is never assigned.
     */
    private Integer adSiteNo=1;
    private long id;
    /**
     * The boxed ids can be null, so unboxing them into an int without a check throws
     * NullPointerException.
     */
    private Integer adFirmId;
    private String adFirmName;

    private Integer adTypeId;
    private String adTypeName;
    /**
     * 聚合广告appId
     */
    private String adAppId;
    /**
     * 聚合广告 广告位 id
     */
    private String adCodeId;
    private String adSite;
    /**
     * 图片流广告数据
     */

    private AdvBannerBean banner;

    private Integer times;

    /**
     * getSelfBanner returns this same list reference, so changes made through it change the bean.
     */
    private List<StBannerBean> selfBanner;
    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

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

    public Integer getAdTypeId() {
        return adTypeId;
    }

    public void setAdTypeId(Integer adTypeId) {
        this.adTypeId = adTypeId;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public void setAdTypeName(String adTypeName) {
        this.adTypeName = adTypeName;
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

    public String getAdSite() {
        return adSite;
    }

    public void setAdSite(String adSite) {
        this.adSite = adSite;
    }

    public AdvBannerBean getBanner() {
        return banner;
    }

    public void setBanner(AdvBannerBean banner) {
        this.banner = banner;
    }

    public List<StBannerBean> getSelfBanner() {
        return selfBanner;
    }

    public void setSelfBanner(List<StBannerBean> selfBanner) {
        this.selfBanner = selfBanner;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns this so calls like new AdvDataBean().setName(n).setAdSiteNo(2) can be chained.
     */
    public AdvDataBean setName(String name) {
        this.name = name;
        return this;
    }

    public Integer getAdSiteNo() {
        return adSiteNo;
    }

    public AdvDataBean setAdSiteNo(Integer adSiteNo) {
        this.adSiteNo = adSiteNo;
        return this;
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

    @Override
    public String toString() {
        // Creates a new Gson on each call. A default Gson leaves out fields that are null and
        // serializes banner and selfBanner as nested objects.
        return new Gson().toJson(this);
    }
}
