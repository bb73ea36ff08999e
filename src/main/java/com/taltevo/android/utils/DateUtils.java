package com.taltevo.android.utils;

import android.content.Context;

import com.taltevo.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtils() {
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static String format(String pattern, long millis) {
        return format(pattern, new Date(millis));
    }

    /** 2021年08月11日 */
    public static String changeDateStringCN(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /** 2021年08月 */
    public static String changeMonthStrCN(long millis) {
        return format("yyyy年MM月", millis);
    }

    /** 2021-08-11 */
    public static String getYearMonthDay(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** 14:05 */
    public static String getHourAndMinTime(long millis) {
        return format("HH:mm", millis);
    }

    /** 08-11 14:05 */
    public static String getTimeWithOutYearAndMillis(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    /** 2021-08-11 14:05 */
    public static String changeDate2StringDateTime(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    /** 2021/08/11 14:05 */
    public static String changeDate2StringSlashDateTime(Date date) {
        return format("yyyy/MM/dd HH:mm", date);
    }

    /** 14:05 */
    public static String changeDate2StringHourMinutes(Date date) {
        return format("HH:mm", date);
    }

    public static String changeStringTime(long millis, String pattern) {
        return format(pattern, millis);
    }

    /** Now as 2021-08-11 14:05:09, the form java.sql.Timestamp.valueOf reads. */
    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /** Parses 2021-08-11 14:05; null when the text has another form. */
    public static Date changeString2DateTime(String text) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        parser.setLenient(false);
        try {
            return parser.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The first moment (00:00:00.000) of the day that holds the given time. */
    public static long getDayMinTimes(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The number in a wheel text such as "05" or "05分"; 0 when there is none. */
    public static int getIntegerFromString(String value) {
        if (value == null) {
            return 0;
        }
        String digits = value.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isSameYear(Calendar a, Calendar b) {
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR);
    }

    public static boolean isSameMonth(Calendar a, Calendar b) {
        return isSameYear(a, b) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return isSameYear(a, b) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return isSameDay(ca, cb);
    }

    /** Whole days from the day of {@code start} to the day of {@code end} (negative when end is earlier). */
    public static int daysBetween(Calendar start, Calendar end) {
        Calendar s = Calendar.getInstance();
        s.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 12, 0, 0);
        Calendar e = Calendar.getInstance();
        e.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH), 12, 0, 0);
        return (int) Math.round((e.getTimeInMillis() - s.getTimeInMillis()) / (double) DAY);
    }

    /** Days in the month; month counts from 1 (January). */
    public static int getMaxDayByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * A message time: "just now" within a minute, "N minutes ago" within the hour, the clock time
     * today, "Yesterday HH:mm", "MM-dd HH:mm" this year, else the full date.
     */
    public static String formatTime(long millis, Context context) {
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff >= 0 && diff < MINUTE) {
            return context.getString(R.string.utils_date_just_now);
        }
        if (diff >= 0 && diff < HOUR) {
            return context.getString(R.string.utils_date_minutes_ago, (int) (diff / MINUTE));
        }
        return formatTimeForTask(millis, context);
    }

    /**
     * A task time: the clock time today, "Yesterday HH:mm", "MM-dd HH:mm" this year, else
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatTimeForTask(long millis, Context context) {
        long now = System.currentTimeMillis();
        if (isSameDay(millis, now)) {
            return getHourAndMinTime(millis);
        }
        if (isSameDay(millis, getDayMinTimes(now) - 1)) {
            return context.getString(R.string.utils_date_yesterday, getHourAndMinTime(millis));
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        if (isSameYear(time, today)) {
            return getTimeWithOutYearAndMillis(millis);
        }
        return format("yyyy-MM-dd HH:mm", millis);
    }
}
