/*
 * Holds one dated event; occurYear is a String, while occurDay and occurMonth are ints that read 0
 * when unset.
 */
package com.renbetia.haibatianqi.api.bean.response;

public class HistoryEvent {

    public int id;
    public int occurDay;
    public int occurMonth;
    public String occurYear;

    public String eventContent;
    public String eventTitle;
    public String eventImg;

}
