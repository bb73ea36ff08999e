package com.taltevo.android.utils;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    private Context context;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        context = RuntimeEnvironment.getApplication();
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void formatsDatesAndTimesAsTheScreensShowThem() {
        long t = at(2021, 8, 11, 14, 5);
        assertEquals("2021-08-11", DateUtils.getYearMonthDay(t));
        assertEquals("14:05", DateUtils.getHourAndMinTime(t));
        assertEquals("08-11 14:05", DateUtils.getTimeWithOutYearAndMillis(t));
        assertEquals("2021年08月11日", DateUtils.changeDateStringCN(t));
        assertEquals("2021年08月", DateUtils.changeMonthStrCN(t));
        assertEquals("2021-08-11 14:05", DateUtils.changeDate2StringDateTime(new java.util.Date(t)));
        assertEquals(t, DateUtils.changeString2DateTime("2021-08-11 14:05").getTime());
        assertNull(DateUtils.changeString2DateTime("11/08/2021"));
        // java.sql.Timestamp.valueOf reads what getCurrentTime writes
        assertTrue(java.sql.Timestamp.valueOf(DateUtils.getCurrentTime()).getTime() > 0);
    }

    @Test
    public void computesDaysAndMonths() {
        assertEquals(at(2021, 8, 11, 0, 0), DateUtils.getDayMinTimes(at(2021, 8, 11, 14, 5)));
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(at(2021, 2, 27, 23, 0));
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(at(2021, 3, 2, 1, 0));
        assertEquals(3, DateUtils.daysBetween(a, b));
        assertEquals(29, DateUtils.getMaxDayByYearMonth(2020, 2));
        assertEquals(28, DateUtils.getMaxDayByYearMonth(2021, 2));
        assertTrue(DateUtils.isSameDay(at(2021, 8, 11, 0, 1), at(2021, 8, 11, 23, 59)));
        assertEquals(5, DateUtils.getIntegerFromString("05分"));
    }

    @Test
    public void messageTimesAreRelativeToNow() {
        long now = System.currentTimeMillis();
        assertEquals("Just now", DateUtils.formatTime(now - 10_000L, context));
        assertEquals("5 minutes ago", DateUtils.formatTime(now - 5 * 60_000L - 1_000L, context));
        long yesterday = DateUtils.getDayMinTimes(now) - 60 * 60_000L;
        assertEquals("Yesterday " + DateUtils.getHourAndMinTime(yesterday), DateUtils.formatTimeForTask(yesterday, context));
        assertEquals("2001-08-11 14:05", DateUtils.formatTimeForTask(at(2001, 8, 11, 14, 5), context));
    }
}
