/*
 * Receives location updates and errors from a single LocationProvider and passes them on to every
 * registered listener, dropping updates that arrive too soon after the last one passed on. All
 * provider callbacks go through the proxy listener built in the constructor, which reads the
 * shared listener list and delay. start, pause and destroy can be called directly, or driven by a
 * LifecycleOwner after register, which starts at once.
 */
package com.desmond.citypicker.tools;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.desmond.citypicker.bean.LocationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位 控制器
 */
public final class LocationManager implements LifecycleEventObserver {

    /**
     * Listeners receiving the forwarded callbacks; addLocationChangedListener keeps each listener
     * in it at most once.
     */
    private final List<LocationProvider.LocationChangedListener> mListeners = new ArrayList<>();
    private final LocationInfo locationInfo = new LocationInfo();
    private int delay = 0;
    private final Context mContext;
    private boolean mRunning;
    private final LocationProvider.LocationChangedListener mProxyEventListener;
    private final LocationProvider mLocationProvider;
    public LocationManager(Context context) {
        this.mContext = context;
        this.mProxyEventListener = new LocationProvider.LocationChangedListener() {
            // Time the last update was passed on; starting at 0 means the first update after a
            // delay is set is normally passed on.
            private long lastTime = 0;

            @Override
            public void onLocationChanged(LocationInfo info) {
                // A delay of 0 turns throttling off. With delay 1000, updates at 5000, 5600 and
                // 6100 ms: 5000 passes, 5600 is dropped (600 < 1000), and 6100 passes (1100 >=
                // 1000).
                if (delay != 0) {
                    if (System.currentTimeMillis() - lastTime < delay) {
                        return;
                    }
                    lastTime = System.currentTimeMillis();
                }
                for (LocationProvider.LocationChangedListener listener : mListeners) {
                    listener.onLocationChanged(info);
                }
            }

            @Override
            public void onLocationException(Exception e) {
                // Errors are never throttled; each one reaches every listener.
                for (LocationProvider.LocationChangedListener listener : mListeners) {
                    listener.onLocationException(e);
                }
            }
        };
        // The provider writes into the shared locationInfo and reports only to the proxy, never to
        // the listeners directly.
        this.mLocationProvider = new LocationProvider(context, locationInfo, mProxyEventListener);
    }

    public void setEnableLocation(boolean enabled) {
        mLocationProvider.setAvailable(enabled);
    }

    public Location getLocation() {
        return mLocationProvider.getLastLocation();
    }

    public void addLocationChangedListener(LocationProvider.LocationChangedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setDelay(int millis) {
        delay = millis;
    }

    public int getDelay() {
        return this.delay;
    }

    public void register(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
        start();
    }

    public void start() {
        // mRunning stops a second registration. It is set even when the provider is unavailable,
        // so later start calls do nothing until pause resets it.
        if (!mRunning) {
            mRunning = true;
            if (mLocationProvider.available()) {
                mLocationProvider.register();
            }
        }
    }


    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            start();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
            // Removing the observer stops this object from getting any more events from a
            // destroyed lifecycle.
            source.getLifecycle().removeObserver(this);
        }
    }

    public void pause() {
        mLocationProvider.unregister();
        mRunning = false;
    }


    /**
     * The provider is not unregistered here; when driven by a lifecycle, ON_PAUSE has already come
     * before ON_DESTROY and unregistered it.
     */
    public void destroy() {
        mRunning = false;
        mListeners.clear();
    }
}
