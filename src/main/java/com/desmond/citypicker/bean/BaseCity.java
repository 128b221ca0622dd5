/*
 * A city with a name and a pinyin spelling, passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must use the same field order, name then pinyin.
 */
package com.desmond.citypicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A city of the picker: its name and the pinyin it is sorted and searched by. */
public class BaseCity implements Parcelable {

    private final String cityName;
    private final String pinyin;

    public BaseCity(String cityName, String pinyin) {
        this.cityName = cityName;
        this.pinyin = pinyin;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPinyin() {
        return pinyin;
    }

    /** The upper-case first letter of the pinyin, the list's section. */
    public String getInitial() {
        // "beijing" gives "B". An empty pinyin falls into section "#".
        return pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(pinyin);
    }

    public static final Creator<BaseCity> CREATOR = new Creator<BaseCity>() {
        @Override
        public BaseCity createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the two readString calls return name then
            // pinyin, in the order writeToParcel wrote them.
            return new BaseCity(in.readString(), in.readString());
        }

        @Override
        public BaseCity[] newArray(int size) {
            return new BaseCity[size];
        }
    };
}
