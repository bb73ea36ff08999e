package com.taltevo.android.vendor.module.meeting.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** How a meeting's time is written. */
public class MeetingDateUtils {

    /**
     * "2024-05-18 09:00-10:30" for a meeting within one day, "2024-05-18 22:00-2024-05-19 01:00"
     * otherwise.
     */
    public static String getMyMeetingDate(long beginTime, long endTime) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(beginTime));
        String endDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(endTime));
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        if (day.equals(endDay)) {
            return day + " " + time.format(new Date(beginTime)) + "-" + time.format(new Date(endTime));
        }
        return day + " " + time.format(new Date(beginTime)) + "-" + endDay + " " + time.format(new Date(endTime));
    }
}
