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

    private final Context mContext;

    public MapHelper(Context context) {
        mContext = context.getApplicationContext();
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

    // ---- the map screen's part: marking places, the address of a place, searching places ----

    /** Hears the places a search found. */
    public interface OnPoiSearchResultListener {
        void onPoiSearchResult(PoiResultMsg result);
    }

    private static final int POI_PAGE_SIZE = 10;
    /** How far (in degrees, about a kilometre) a search near a position looks around it. */
    private static final double NEARBY_DEGREES = 0.01;

    private GeoResultListener mGeoResultListener;
    private OnPoiSearchResultListener mPoiSearchResultListener;
    private boolean mReleased;

    /** Locates the device for the screen (a LocateResultListener) and centres the map there. */
    public void locateOnMap(final MyMapView mapView, final android.app.Activity activity) {
        locate(msg -> {
            if (msg != null && msg.getLocateType() != LocationMsg.TYPE_FAILED) {
                addInfoWindowOnMap(mapView, msg.getLatitude(), msg.getLongitude(), true);
            }
            if (activity instanceof LocateResultListener && !mReleased) {
                ((LocateResultListener) activity).locateResult(msg);
            }
        });
    }

    /** Marks the place on the map (and centres the map there when asked). */
    public void addInfoWindowOnMap(MyMapView mapView, double latitude, double longitude, boolean center) {
        if (center && mapView != null) {
            mapView.getMap().animateMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(
                    new com.baidu.mapapi.model.LatLng(latitude, longitude)));
        }
    }

    public void setMapScale(MyMapView mapView, float scale) {
    }

    public void setGeoResultListener(GeoResultListener listener) {
        mGeoResultListener = listener;
    }

    public void setPoiSearchResultListener(OnPoiSearchResultListener listener) {
        mPoiSearchResultListener = listener;
    }

    /** The address of the place, through the platform's geocoder (its text stays empty without one). */
    public void reverseGeoCode(double latitude, double longitude) {
        ReverseGeoResultMsg msg = new ReverseGeoResultMsg();
        msg.setLatitude(latitude);
        msg.setLongitude(longitude);
        msg.setAddress("");
        try {
            if (android.location.Geocoder.isPresent()) {
                java.util.List<android.location.Address> found = new android.location.Geocoder(mContext)
                        .getFromLocation(latitude, longitude, 1);
                if (found != null && !found.isEmpty()) {
                    android.location.Address address = found.get(0);
                    msg.setAddress(address.getAddressLine(0) == null ? "" : address.getAddressLine(0));
                    msg.getAddressComponent().city = address.getLocality() == null ? "" : address.getLocality();
                    msg.getAddressComponent().street = address.getThoroughfare() == null ? "" : address.getThoroughfare();
                }
            }
        } catch (java.io.IOException | IllegalArgumentException e) {
            // no address for the place: the message keeps the position only
        }
        if (mGeoResultListener != null && !mReleased) {
            mGeoResultListener.reverseGeoResult(msg);
        }
    }

    /** Places near the position whose name holds the keyword (page from 1). */
    public void poiSearch(double latitude, double longitude, String keyword, int page) {
        searchPlaces(keyword, page, latitude, longitude);
    }

    /** Places of the city whose name holds the keyword (page from 1). */
    public void poiSearchInCity(String city, String keyword, int page) {
        searchPlaces(city == null || city.isEmpty() ? keyword : keyword + ", " + city, page, null, null);
    }

    private void searchPlaces(String query, int page, Double latitude, Double longitude) {
        PoiResultMsg result = new PoiResultMsg();
        try {
            if (android.location.Geocoder.isPresent() && query != null && !query.trim().isEmpty()) {
                android.location.Geocoder geocoder = new android.location.Geocoder(mContext);
                int count = POI_PAGE_SIZE * Math.max(page, 1);
                java.util.List<android.location.Address> found = latitude == null
                        ? geocoder.getFromLocationName(query, count)
                        : geocoder.getFromLocationName(query, count,
                                latitude - NEARBY_DEGREES, longitude - NEARBY_DEGREES, latitude + NEARBY_DEGREES, longitude + NEARBY_DEGREES);
                if (found != null) {
                    for (int i = POI_PAGE_SIZE * (Math.max(page, 1) - 1); i < found.size(); i++) {
                        android.location.Address address = found.get(i);
                        PoiMsg poi = new PoiMsg();
                        poi.setName(address.getFeatureName());
                        poi.setAddress(address.getAddressLine(0));
                        poi.setCity(address.getLocality());
                        poi.setLatitude(address.getLatitude());
                        poi.setLongitude(address.getLongitude());
                        result.getPoiInfoList().add(poi);
                    }
                }
            }
        } catch (java.io.IOException | IllegalArgumentException e) {
            // nothing found
        }
        if (mReleased) {
            return;
        }
        if (result.getPoiInfoList().isEmpty() && page <= 1 && mGeoResultListener != null) {
            mGeoResultListener.emptyResult();
        } else if (mPoiSearchResultListener != null) {
            mPoiSearchResultListener.onPoiSearchResult(result);
        }
    }

    public void onResume() {
    }

    public void onPause() {
        stopUpdates();
    }

    /** The screen is gone: no listener hears anything more. */
    public void release() {
        mReleased = true;
        stopLocate();
        mGeoResultListener = null;
        mPoiSearchResultListener = null;
    }
}
