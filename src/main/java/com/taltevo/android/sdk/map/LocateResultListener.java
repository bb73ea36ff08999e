package com.taltevo.android.sdk.map;

/*
 * Written by P11 (office modules), whose resource detail opens the address map; the part that
 * owns the map wrapper may replace it.
 */
/** Hears where the device is. */
public interface LocateResultListener {
    void locateResult(LocationMsg result);
}
