package com.taltevo.android.sdk.map;

/*
 * Written by P11 (office modules), whose resource detail opens the address map; the part that
 * owns the map wrapper may replace it.
 */
/** Hears the places a search found. */
public interface PoiSearchResultListener {
    void poiSearchResult(PoiResultMsg msg);
}
