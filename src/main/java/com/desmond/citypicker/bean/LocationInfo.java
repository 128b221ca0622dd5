/*
 * Holds one latitude and longitude pair; set is the only writer, so both values always come from
 * one call.
 */
package com.desmond.citypicker.bean;

/** The last position that LocationProvider received. */
public class LocationInfo {

    private double latitude;
    private double longitude;

    public void set(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
