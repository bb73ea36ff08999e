package com.taltevo.android.sdk.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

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
    private GeoResultListener mGeoResultListener;
    private PoiSearchResultListener mPoiSearchResultListener;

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

    /** Locates once and centres the map on the place (the address map); the listener gets it too. */
    public void locateOnMap(MyMapView mapView, LocateResultListener listener) {
        locate(result -> {
            if (result.getLocateType() != LocationMsg.TYPE_FAILED) {
                mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(result.getLatitude(), result.getLongitude())));
            }
            listener.locateResult(result);
        });
    }

    /** Marks a place on the map (and centres it). */
    public void addInfoWindowOnMap(MyMapView mapView, double latitude, double longitude, boolean center) {
        if (center) {
            mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        }
    }

    public void setMapScale(MyMapView mapView, float scale) {
    }

    public void setGeoResultListener(GeoResultListener listener) {
        mGeoResultListener = listener;
    }

    public void setPoiSearchResultListener(PoiSearchResultListener listener) {
        mPoiSearchResultListener = listener;
    }

    /** The address of a place: no geocoding service here, so nothing is found. */
    public void reverseGeoCode(double latitude, double longitude) {
        if (mGeoResultListener != null) {
            mGeoResultListener.reverseGeoResult(null);
        }
    }

    /** Places matching a keyword in a city: no search service here, so none are found. */
    public void poiSearchInCity(String city, String keyword, int pageNum) {
        if (mPoiSearchResultListener != null) {
            mPoiSearchResultListener.poiSearchResult(null);
        }
    }

    /** Places matching a keyword near a point: no search service here, so none are found. */
    public void poiSearch(double latitude, double longitude, String keyword, int pageNum) {
        poiSearchInCity(null, keyword, pageNum);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
        stopLocate();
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
