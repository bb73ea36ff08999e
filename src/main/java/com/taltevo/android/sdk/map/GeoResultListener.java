package com.taltevo.android.sdk.map;

/*
 * Written by P11 (office modules), whose resource detail opens the address map; the part that
 * owns the map wrapper may replace it.
 */
/** Hears the answers of (reverse) geocoding: a place for an address, an address for a place, or nothing found. */
public interface GeoResultListener {
    void geoResult(GeoResultMsg msg);

    void reverseGeoResult(ReverseGeoResultMsg msg);

    void emptyResult();
}
