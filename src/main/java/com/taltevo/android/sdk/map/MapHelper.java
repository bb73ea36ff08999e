package com.taltevo.android.sdk.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Locating the device for the screens that look for places near it, over the platform's
 * LocationManager: a recent known fix is answered at once, else the first new fix of the GPS or
 * network provider. A screen stops it when it goes away ({@link #stopLocate}, {@link #onStop}).
 */
public class MapHelper {

    /** A known fix younger than this is good enough. */
    private static final long MAX_FIX_AGE = 2 * 60 * 1000L;

    private final LocationManager mLocationManager;
    private LocateResultListener mListener;
    private LocationListener mUpdates;

    public MapHelper(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Locates once; the listener gets the place, or a message of type {@link LocationMsg#TYPE_FAILED}. */
    @SuppressLint("MissingPermission")
    public void locate(LocateResultListener listener) {
        stopLocate();
        mListener = listener;
        if (mLocationManager == null) {
            deliver(null);
            return;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location known = lastKnown(provider);
            if (known != null && (best == null || known.getTime() > best.getTime())) {
                best = known;
            }
        }
        if (best != null && System.currentTimeMillis() - best.getTime() <= MAX_FIX_AGE) {
            deliver(best);
            return;
        }
        boolean requested = false;
        mUpdates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stopUpdates();
                deliver(location);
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
        };
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (mLocationManager.isProviderEnabled(provider)) {
                    mLocationManager.requestLocationUpdates(provider, 0L, 0f, mUpdates, Looper.getMainLooper());
                    requested = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider can't be used
            }
        }
        if (!requested) {
            mUpdates = null;
            // an old fix is still better than none
            deliver(best);
        }
    }

    /** Stops a locate under way; its listener gets nothing more. */
    public void stopLocate() {
        stopUpdates();
        mListener = null;
    }

    public void onStop() {
        stopUpdates();
    }

    @SuppressLint("MissingPermission")
    private Location lastKnown(String provider) {
        try {
            return mLocationManager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private void stopUpdates() {
        if (mUpdates != null && mLocationManager != null) {
            mLocationManager.removeUpdates(mUpdates);
        }
        mUpdates = null;
    }

    private void deliver(Location location) {
        LocateResultListener listener = mListener;
        if (listener == null) {
            return;
        }
        LocationMsg msg = new LocationMsg();
        if (location != null) {
            msg.setLatitude(location.getLatitude());
            msg.setLongitude(location.getLongitude());
            if (System.currentTimeMillis() - location.getTime() > MAX_FIX_AGE) {
                msg.setLocateType(LocationMsg.TYPE_OFFLINE);
            } else if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
                msg.setLocateType(LocationMsg.TYPE_GPS);
            } else {
                msg.setLocateType(LocationMsg.TYPE_NETWORK);
            }
        }
        listener.locateResult(msg);
    }
}
