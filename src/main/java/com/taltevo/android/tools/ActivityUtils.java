package com.taltevo.android.tools;

public class ActivityUtils {

    private ActivityUtils() {
    }

    /** The reference itself; a NullPointerException here when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
