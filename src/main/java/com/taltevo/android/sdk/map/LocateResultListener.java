package com.taltevo.android.sdk.map;

/** Gets the result of a {@link MapHelper#locate} (null or a failed locate type when there is none). */
public interface LocateResultListener {
    void locateResult(LocationMsg msg);
}
