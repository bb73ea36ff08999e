package com.taltevo.android.sdk.map;

/** Gets the results of MapHelper's geocoding: a place for an address, an address for a place. */
public interface GeoResultListener {
    void geoResult(GeoResultMsg msg);

    void reverseGeoResult(ReverseGeoResultMsg msg);

    /** A search found nothing. */
    void emptyResult();
}
