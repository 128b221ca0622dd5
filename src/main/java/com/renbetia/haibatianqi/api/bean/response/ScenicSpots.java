/*
 * Holds a page of scenic spots: contentlist carries the items, and each ScenicSpotItem nests a
 * location, a list of price groups that each carry their own ticket list, and a list of pictures.
 * All nested types are inner, not static, so each instance needs an enclosing object to be
 * created.
 */
package com.renbetia.haibatianqi.api.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 周边景区对象封装
 */
public class ScenicSpots {

    /**
     * Stored separately from contentlist, so nothing makes it equal contentlist.size(); index by
     * the list size.
     */
    public int allNum;
    //景点数组
    public ArrayList<ScenicSpotItem> contentlist;

    public class ScenicSpotItem implements Serializable{
        public String address;
        public String areaName;
        public int resId;
        public long areaId;
        public String attention;
        public String ct;
        public String opentime;
        public String price;
        public String coupon;
        public int proId;
        public long id;
        public String name;
        public String content;
        public String summary;
        public String proName;
        public int cityId;
        public String cityName;
        public ScenicSpotLocation location;
        public ArrayList<ScenicSpotPrice> priceList;
        public ArrayList<ScenicSpotPic> picList;
    }

    public class ScenicSpotLocation implements Serializable{

        public double lon;
        public double lat;
    }

    public class ScenicSpotPrice implements Serializable{
        public String type;
        public ArrayList<ScenicSpotTicket> entityList;
    }

    public class ScenicSpotTicket implements Serializable{

        public String TicketName;
        public int TicketTypeId;
        /**
         * Boxed Doubles that may be null; unboxing a null, as in double d = ticket.Amount, throws
         * NullPointerException.
         */
        public Double Amount;
        public Double AmountAdvice;
        public int PriceId;
        public int PriceInSceneryId;
        public String BeginDate;
        public String EndDate;
        public String PriceName;
    }

    public class ScenicSpotPic implements Serializable{

        public String picUrl;
        public String picUrlSmall;
    }


}
