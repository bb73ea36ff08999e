package com.taltevo.android.utils;

import android.os.Build;

import java.util.Locale;

public class RomUtils {

    private RomUtils() {
    }

    public static boolean isOppo() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("oppo");
    }
}
