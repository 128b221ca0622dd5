/*
 * Groups a star-sign reading by period. The day, tomorrow, week and month slots share the
 * ConstellationInfo shape with int ratings, while year uses ConstellationYearInfo, whose ratings
 * are Strings. A caller picks the slot for the period it shows, and any slot never filled is null.
 */
package com.renbetia.haibatianqi.api.bean.response;

public class ConstellationResultInfo {
    /**
     * A primitive int, so an unset value reads 0 and looks the same as an explicit 0.
     */
    public int ret_code;
    public String star;
    public ConstellationInfo month;
    public ConstellationInfo week;
    public ConstellationInfo day;
    public ConstellationInfo tomorrow;
    public ConstellationYearInfo year;

    /**
     * Inner, not static: creating one needs an enclosing object, as in outer.new
     * ConstellationInfo().
     */
    public class ConstellationInfo {
        public String time;             //日期
        public String grxz;
        /**
         * The four int ratings default to 0, so a missing rating cannot be told apart from a zero
         * rating.
         */
        public int    summary_star;     //整体运 ,
        public String general_txt;      //整体运总评 ,
        public int    money_star;       //财运 ,
        public String money_txt;        //财运总评 ,
        public int    work_star;        //工作指数 ,
        public String work_txt;         //工作指数总评 ,
        public int    love_star;        //爱情指数 ,
        public String love_txt;         //爱情运指数总评 ,
        public String day_notice;       //每日小贴士 ,
        public String lucky_num;        //幸运数字 ,
        public String lucky_color;      //幸运色 ,
        public String lucky_time;       //幸运时间 ,
        public String lucky_direction;  //幸运方向

    }

    public class ConstellationYearInfo {
        public String time;             //日期
        public String grxz;
        public String general_txt;      //整体运总评 ,
        /**
         * Ratings here are text, so sharing display code with ConstellationInfo means parsing
         * them, and Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        public String general_index;    //整体运  字符串类星级
        public String money_txt;        //财运总评 ,
        public String money_index;      //财运 字符串类星级
        public String work_txt;         //工作指数总评 ,
        public String work_index;       //工作指数 字符串类星级
        public String love_txt;         //爱情运指数总评 ,
        public String love_index;       //爱情指数 字符串类星级
        public String day_notice;       //每日小贴士 ,
        public String lucky_num;        //幸运数字 ,
        public String lucky_color;      //幸运色 ,
        public String lucky_time;       //幸运时间 ,
        public String lucky_direction;  //幸运方向
    }

}
