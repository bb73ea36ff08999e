package com.taltevo.android.sdk.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

/*
 * Written by P11 (office modules), whose resource detail opens the address map; the part that
 * owns the map wrapper may replace it.
 */
/**
 * The map screens' access to location and map search. Location goes through the Baidu location
 * client; geocoding and place search have no service here and answer that nothing was found.
 */
public class MapHelper {

    private final Context mContext;
    private final LocationClient mLocationClient = new LocationClient();
    private GeoResultListener mGeoResultListener;
    private PoiSearchResultListener mPoiSearchResultListener;
    private BDAbstractLocationListener mLocationListener;

    public MapHelper(Context context) {
        mContext = context;
    }

    /** Asks where the device is; the listener hears it, and the map is to show it. */
    public void locateOnMap(MyMapView mapView, LocateResultListener listener) {
        locate(result -> {
            mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(result.getLatitude(), result.getLongitude())));
            listener.locateResult(result);
        });
    }

    /** Asks where the device is; the listener hears it. */
    public void locate(LocateResultListener listener) {
        stopLocate();
        mLocationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                LocationMsg msg = new LocationMsg();
                msg.setLocateType(location.getLocType());
                msg.setLatitude(location.getLatitude());
                msg.setLongitude(location.getLongitude());
                listener.locateResult(msg);
            }
        };
        mLocationClient.registerLocationListener(mLocationListener);
        mLocationClient.requestLocation();
    }

    public void stopLocate() {
        if (mLocationListener != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationListener = null;
        }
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

    public void onStop() {
        stopLocate();
    }

    public void release() {
        stopLocate();
    }
}
