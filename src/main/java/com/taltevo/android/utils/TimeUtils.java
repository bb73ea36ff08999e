package com.taltevo.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private TimeUtils() {
    }

    /** The usual way a time is shown: 2021-08-11 14:05. */
    public static String getDefaultDisplay(long millis) {
        return getDefaultDisplay(new Date(millis));
    }

    public static String getDefaultDisplay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
