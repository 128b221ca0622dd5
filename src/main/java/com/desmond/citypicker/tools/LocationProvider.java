/*
 * Turns the platform's network-provider position updates into calls on a LocationChangedListener.
 * register starts the updates, which arrive on the main thread. Each update is copied into the one
 * shared LocationInfo, and the raw Location is kept for getLastLocation. unregister stops the
 * updates. The availability flag is only reported by available(); it neither starts nor stops
 * updates.
 */
package com.desmond.citypicker.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import com.desmond.citypicker.bean.LocationInfo;

/**
 * Position updates from the platform's location service (network provider) into a LocationInfo.
 */
public class LocationProvider implements LocationListener {

    public interface LocationChangedListener {
        void onLocationChanged(LocationInfo info);

        void onLocationException(Exception e);
    }

    private final android.location.LocationManager mService;
    private final LocationInfo mInfo;
    private final LocationChangedListener mListener;
    private boolean mAvailable = true;
    private Location mLastLocation;

    public LocationProvider(Context context, LocationInfo info, LocationChangedListener listener) {
        mService = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mInfo = info;
        mListener = listener;
    }

    public void setAvailable(boolean available) {
        mAvailable = available;
    }

    public boolean available() {
        // False when the flag was cleared or when the Context gave no location service.
        return mAvailable && mService != null;
    }

    public Location getLastLocation() {
        return mLastLocation;
    }

    @SuppressLint("MissingPermission")
    public void register() {
        try {
            // Asks for updates no more often than every 1000 ms, with no minimum distance,
            // delivered on the main looper. A SecurityException for missing location permission,
            // like any other RuntimeException here, goes to the listener instead of being thrown.
            mService.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 1000, 0, this, Looper.getMainLooper());
        } catch (RuntimeException e) {
            mListener.onLocationException(e);
        }
    }

    public void unregister() {
        if (mService != null) {
            mService.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        // The same LocationInfo instance is changed and passed on every time, so a listener that
        // keeps it also sees later fixes.
        mInfo.set(location.getLatitude(), location.getLongitude());
        mListener.onLocationChanged(mInfo);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
