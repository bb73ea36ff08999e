/*
 * Static helpers that each configure a DateTimePicker with one or more columns, show it, and on
 * confirm turn the chosen columns back into a millisecond timestamp and display text for an
 * OnPickResultListener. Each show method first derives a starting timestamp from time: the next
 * half hour, tomorrow, a week ahead, next month, or time itself. It then adds columns from that
 * start, optionally with label builders or cross-column listeners, and calls a show variant with
 * firstTime or a prebuilt label. The pattern constants double as column keys, so a column is read
 * back with the same constant it was added under. Confirm handlers read the columns through the
 * final picker reference and call the listener only when it is non-null.
 */
package com.taltevo.android.vendor.module.rental.view;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.picker.Picker;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.module.rental.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * DateTimePickerUtil 选择时间工具类
 */
public class DateTimePickerUtil {

    /**
     * Each PATTERN constant serves both as a SimpleDateFormat pattern and as the key naming a
     * picker column, so addPicker, getString and getTimeStemp must use the same constant for one
     * column.
     */
    public static final String PATTERN_HOUR = StringFog.decrypt("Ej0=");
    public static final String PATTERN_MINUTE = StringFog.decrypt("Nxg=");
    /**
     * These resource-backed strings are read once, when the class is initialized, through the
     * application context, so that context must already exist and later resource changes are not
     * picked up.
     */
    public static final String PATTERN_MONTH_DAY_DAYOFWEEK = TaltevoApp.getContext().getString(R.string.reservation_date_format_1);
    private static final String PATTERN_YEAR_MONTH_DAY_DAYOFWEEK = StringFog.decrypt("IwwWNYzX7jgiqvXmPhGJ28xOHw==");
    private static final String PATTERN_YEAR = TaltevoApp.getContext().getString(R.string.reservation_year_format);
    private static final String PATTERN_MONTH = TaltevoApp.getContext().getString(R.string.reservation_month_format);
    private static final String PATTERN_DAY = TaltevoApp.getContext().getString(R.string.reservation_day_format);
    private static final String PATTERN_YEAR_MONTH_DAY = TaltevoApp.getContext().getString(R.string.reservation_date_format_2);
    public static final String STRING_PERIOD_AM = TaltevoApp.getContext().getString(R.string.forenoon);
    public static final String STRING_PERIOD_PM = TaltevoApp.getContext().getString(R.string.afternoon);
    public static final String STRING_PERIOD_NIGHT = TaltevoApp.getContext().getString(R.string.night);

    /**
     * Called on confirm with the picker, the chosen time in milliseconds and the text built from
     * the columns' labels.
     */
    public interface OnPickResultListener {
        void onResult(DateTimePicker picker, long timestamp, String text);
    }

    /**
     * 时间选择器-时-半小时
     */
    public static void showHourPicker(Context context, long time, long itemTime, final OnPickResultListener listener) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(time);
        long HH;
        long mm;
        // The start moves to the next half-hour slot: a minute below 30 keeps the hour and puts
        // the minute column at :30, otherwise the hour advances and both columns start at :00;
        // e.g. 10:12 gives hour 10 and minute 30, while 10:45 gives 11:00 for both columns.
        if (calendar.get(Calendar.MINUTE) < 30) {
            calendar.set(Calendar.MINUTE, 30);
            // HH can keep the raw time because only its hour is read back; in the else branch
            // add(HOUR_OF_DAY) also rolls the day, so 23:40 becomes 00:00 of the next day.
            HH = time;
            mm = calendar.getTimeInMillis();
        } else {
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 0);
            HH = calendar.getTimeInMillis();
            mm = HH;
        }
        final DateTimePicker picker = new DateTimePicker(context);
        // The date column's labels replace the formatted date with the today string whenever the
        // entry falls on the same formatted day as the current clock.
        picker.addPicker(PATTERN_MONTH_DAY_DAYOFWEEK, HH, 100, false, 1, 6, 2, new DateTimePicker.OnCreateStringListener() {
            @Override
            public String onCreateString(long timestamp) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                String today = simpleDateFormat.format(timestamp);
                // Comparing formatted strings rather than timestamps makes any time within the
                // current day match.
                String now = simpleDateFormat.format(System.currentTimeMillis());
                if(today.equals(now)) {
                    return TaltevoApp.getContext().getString(R.string.today);
                } else {
                    simpleDateFormat = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                    return simpleDateFormat.format(timestamp);
                }
            }
        }).addPicker(PATTERN_HOUR, HH, 24, false, 1, 11, 1, null)
                .addPicker(PATTERN_MINUTE, mm, 2, false, 30, 12, 1, null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositionClickListener() {
            @Override
            public void onClick() {
                if (listener != null) {
                    String date = picker.getString(PATTERN_MONTH_DAY_DAYOFWEEK);
                    String hour = picker.getString(PATTERN_HOUR);
                    String minute = picker.getString(PATTERN_MINUTE);
                    // The timestamp is rebuilt from all three columns by getHourTime, while the
                    // text joins the date label, a space, the hour label, a separator and the
                    // minute label.
                    listener.onResult(picker, getHourTime(picker), date+" "+hour + StringFog.decrypt("YA==")+minute);
                }
            }
        }).show(itemTime);
    }

    /**
     * 时间选择器-上下午
     */
    public static void showHalfDayPicker(Context context, long time, long firstTime, final OnPickResultListener listener) {
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(time);
        final int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        final String[] strings = new String[3];
        // The three labels are rotated so the period containing time comes first: hours before 12
        // give AM, PM, night; 12 to 17 give PM, night, AM; 18 onward give night, AM, PM. For
        // example 14:00 yields PM, night, AM.
        if (hourOfDay >=0 && hourOfDay < 12) {
            strings[0] = STRING_PERIOD_AM;
            strings[1] = STRING_PERIOD_PM;
            strings[2] = STRING_PERIOD_NIGHT;
        } else if (hourOfDay >=12 && hourOfDay < 18) {
            strings[0] = STRING_PERIOD_PM;
            strings[1] = STRING_PERIOD_NIGHT;
            strings[2] = STRING_PERIOD_AM;
        } else {
            strings[0] = STRING_PERIOD_NIGHT;
            strings[1] = STRING_PERIOD_AM;
            strings[2] = STRING_PERIOD_PM;
        }

        final DateTimePicker picker = new DateTimePicker(context);
        picker.addPicker(PATTERN_MONTH_DAY_DAYOFWEEK, time, 100, false, 1, 6, 2, new DateTimePicker.OnCreateStringListener() {
            @Override
            public String onCreateString(long timestamp) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                String today = simpleDateFormat.format(timestamp);
                String now = simpleDateFormat.format(System.currentTimeMillis());
                if (today.equals(now)) {
                    return TaltevoApp.getContext().getString(R.string.today);
                } else {
                    simpleDateFormat = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                    return simpleDateFormat.format(timestamp);
                }
            }
        }).addPicker(PATTERN_HOUR, time, 3, false, 1, 11, 1, new DateTimePicker.OnCreateStringListener() {
            // index is a field of this listener instance, so it persists between calls: the entry
            // whose timestamp equals time gets the first label, and every other entry takes the
            // next label in order, starting from the second.
            int index = 1;

            @Override
            public String onCreateString(long timestamp) {
                if (time == timestamp) {
                    return strings[0];
                }
                return strings[index++];
            }
        }).setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositionClickListener() {
            @Override
            public void onClick() {
                if (listener != null) {
                    String date = picker.getString(PATTERN_MONTH_DAY_DAYOFWEEK);
                    String hour = picker.getString(PATTERN_HOUR);
                    // Only the date column's timestamp is reported; the chosen period appears only
                    // in the text.
                    long timeStemp = picker.getTimeStemp(PATTERN_MONTH_DAY_DAYOFWEEK);
                    listener.onResult(picker, timeStemp, date+" "+hour);
                }
            }
        }).showHalfDayPicker(firstTime);
    }
    
    /**
     * 时间选择器-天
     */
    public static void showDayPicker(Context context, long time, long firstTime, final OnPickResultListener listener) {
        Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
        currentCalendar.setTimeInMillis(time);
        // Setting the hour to 0 and then adding one day gives the next day with minutes and
        // seconds of time kept, e.g. 15:20:05 becomes 00:20:05 of the following day.
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.add(Calendar.DAY_OF_YEAR, 1);
        final long tomorrow = currentCalendar.getTimeInMillis();

        final DateTimePicker picker = new DateTimePicker(context);
        // The day column's count comes from the length of the month the device clock is in now,
        // not tomorrow's month; the two change listeners below rebuild the day list once the month
        // or year column moves.
        picker.addPicker(PATTERN_YEAR, tomorrow, 50, false, 1, 1, 1, null)
                .addPicker(PATTERN_MONTH, tomorrow, 12, false, 1, 2, 1, null)
                .addPicker(PATTERN_DAY, tomorrow, Calendar.getInstance(Locale.CHINA).getActualMaximum(Calendar.DAY_OF_MONTH), false, 1, 5, 1, null)
                .addOnTargetChangedListener(PATTERN_MONTH, PATTERN_DAY, new DateTimePicker.OnTargetChangedListener() {
                    @Override
                    public boolean onTargetChanged(long timestamp, final List<CharSequence> data, Picker targetPicker) {
                        // Rebuilds the day labels for the newly selected month within the year
                        // column's year, keeping the current row unless the new month is shorter.
                        data.clear();
                        Calendar selectCalendar = Calendar.getInstance(Locale.CHINA);
                        selectCalendar.setTimeInMillis(timestamp);
                        int selectMonth = selectCalendar.get(Calendar.MONTH);
                        selectCalendar.setTimeInMillis(picker.getTimeStemp(PATTERN_YEAR));
                        selectCalendar.set(Calendar.YEAR, selectCalendar.get(Calendar.YEAR));
                        // Day 1 is set before the month so that moving from the 31st into a 30-day
                        // month cannot roll over into the month after.
                        selectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        selectCalendar.set(Calendar.MONTH, selectMonth);
                        Date date;
                        // Only DAY_OF_MONTH changes inside the loop and never beyond the month's
                        // length, so getActualMaximum stays the length of the chosen month on
                        // every pass.
                        for (int i=1; i<=selectCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                            selectCalendar.set(Calendar.DAY_OF_MONTH, i);
                            date = new Date(selectCalendar.getTimeInMillis());
                            // This formatter uses the default locale rather than Locale.CHINA.
                            data.add(new SimpleDateFormat(PATTERN_DAY).format(date));
                        }
                        int position = targetPicker.getPosition();
                        // A selected row past the new list's end clamps to the last day, e.g. row
                        // 30 (the 31st) becomes row 29 when switching to a 30-day month.
                        if (position >= data.size()) {
                            position = data.size()-1;
                        }
                        targetPicker.setData(data);
                        targetPicker.setPosition(position);
                        return false;
                    }
                })
                .addOnTargetChangedListener(PATTERN_YEAR, PATTERN_DAY, new DateTimePicker.OnTargetChangedListener() {
                    @Override
                    public boolean onTargetChanged(long timestamp, final List<CharSequence> data, Picker targetPicker) {
                        data.clear();
                        Calendar selectCalendar = Calendar.getInstance(Locale.CHINA);
                        selectCalendar.setTimeInMillis(timestamp);
                        int selectYear = selectCalendar.get(Calendar.YEAR);
                        // Here the year comes from the changed column and the month from the month
                        // column, which changes the list only for February across leap and common
                        // years.
                        selectCalendar.setTimeInMillis(picker.getTimeStemp(PATTERN_MONTH));
                        int selectMonth = selectCalendar.get(Calendar.MONTH);
                        selectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        selectCalendar.set(Calendar.YEAR, selectYear);
                        selectCalendar.set(Calendar.MONTH, selectMonth);
                        Date date;
                        for (int i=1; i<=selectCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                            selectCalendar.set(Calendar.DAY_OF_MONTH, i);
                            date = new Date(selectCalendar.getTimeInMillis());
                            data.add(new SimpleDateFormat(PATTERN_DAY).format(date));
                        }
                        int position = targetPicker.getPosition();
                        if (position >= data.size()) {
                            position = data.size()-1;
                        }
                        targetPicker.setData(data);
                        targetPicker.setPosition(position);
                        return false;
                    }
                })
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositionClickListener() {
                    @Override
                    public void onClick() {
                        if (listener != null) {
                            Calendar cal = Calendar.getInstance(Locale.CHINA);
                            Calendar resultCal = Calendar.getInstance(Locale.CHINA);
                            String year = picker.getString(PATTERN_YEAR);
                            String month = picker.getString(PATTERN_MONTH);
                            String day = picker.getString(PATTERN_DAY);
                            long yearLong = picker.getTimeStemp(PATTERN_YEAR);
                            long monthLong = picker.getTimeStemp(PATTERN_MONTH);
                            long dayLong = picker.getTimeStemp(PATTERN_DAY);
                            // The result keeps the year column's time of day and takes month and
                            // day from their columns; Calendar resolves the set fields together
                            // when getTimeInMillis runs, so a year-column day of 31 does not roll
                            // a shorter chosen month over.
                            resultCal.setTimeInMillis(yearLong);
                            cal.setTimeInMillis(monthLong);
                            resultCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                            cal.setTimeInMillis(dayLong);
                            resultCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                            // The text is the three labels concatenated without separators.
                            listener.onResult(picker, resultCal.getTimeInMillis(), year+month+day);
                        }
                    }
                }).show(firstTime);
    }

    /**
     * 时间选择器-周
     */
    public static void showWeekPicker(Context context, long time, long firstTime, final OnPickResultListener listener) {
        Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
        currentCalendar.setTimeInMillis(time);
        currentCalendar.add(Calendar.DAY_OF_YEAR, 7); // 延后一周
        // The start then moves to the Monday of the week that date falls in, as the calendar's
        // week rules define it.
        currentCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        Calendar firstCalendar = Calendar.getInstance(Locale.CHINA);
        firstCalendar.setTimeInMillis(firstTime);
        firstCalendar.add(Calendar.DAY_OF_YEAR, 7); // 延后一周
        firstCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        // lastWeek is the label handed to showWeekPicker: firstTime formatted, a separator, then
        // the Monday of the week after firstTime's week.
        String lastWeek = new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.CHINA).format(firstTime) + StringFog.decrypt("elhP")+new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.CHINA).format(firstCalendar.getTimeInMillis());
        final DateTimePicker picker = new DateTimePicker(context);
        // 16 dp on the left and right, converted to pixels for this context.
        picker.setPickerContainerPadding(DensityUtils.dp2px(context, 16), 0,
                DensityUtils.dp2px(context, 16), 0);
        // Entries start at the Monday derived from time; each label spans its start date and the
        // date six days later, joined by the same separator as lastWeek.
        picker.addPicker(PATTERN_YEAR_MONTH_DAY, currentCalendar.getTimeInMillis(), 50, false, 7, 6, 1,
                new DateTimePicker.OnCreateStringListener() {
                    @Override
                    public String onCreateString(long timestamp) {
                        Calendar selectCalendar = Calendar.getInstance(Locale.CHINA);
                        selectCalendar.setTimeInMillis(timestamp);
                        selectCalendar.add(Calendar.DAY_OF_WEEK, 6);
                        return new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.CHINA).format(timestamp) + StringFog.decrypt("elhP")+new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.CHINA).format(selectCalendar.getTimeInMillis());
                    }
                })
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositionClickListener() {
                    @Override
                    public void onClick() {
                        if (listener != null) {
                            Calendar calendar = Calendar.getInstance(Locale.CHINA);
                            // The chosen week start is normalized to midnight: the hour is set to
                            // 0 and minute, second and millisecond are cleared.
                            calendar.setTimeInMillis(picker.getTimeStemp(PATTERN_YEAR_MONTH_DAY));
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.clear(Calendar.MINUTE);
                            calendar.clear(Calendar.SECOND);
                            calendar.clear(Calendar.MILLISECOND);
                            listener.onResult(picker, calendar.getTimeInMillis(), picker.getString(PATTERN_YEAR_MONTH_DAY));
                        }
                    }
                }).showWeekPicker(lastWeek);
    }

    /**
     * 时间选择器-月
     */
    public static void showMonthPicker(Context context, long time, long firstTime, final OnPickResultListener listener) {
        // A null context returns without showing anything.
        if (context == null) return;

        Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
        currentCalendar.setTimeInMillis(time);
        // add(MONTH) keeps the day of month where it exists and otherwise clamps it to the last
        // day of the next month, e.g. the 31st before a 30-day month becomes the 30th.
        currentCalendar.add(Calendar.MONTH, 1);
        final long nextMonth = currentCalendar.getTimeInMillis();

        final DateTimePicker picker = new DateTimePicker(context);
        picker.addPicker(PATTERN_YEAR, nextMonth, 50, false, 1, 1, 1, null)
                .addPicker(PATTERN_MONTH, nextMonth, 12, false, 1, 2, 1, null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositionClickListener() {
                    @Override
                    public void onClick() {
                        if (listener != null) {
                            Calendar cal = Calendar.getInstance(Locale.CHINA);
                            Calendar resultCal = Calendar.getInstance(Locale.CHINA);
                            String year = picker.getString(PATTERN_YEAR);
                            String month = picker.getString(PATTERN_MONTH);
                            long yearLong = picker.getTimeStemp(PATTERN_YEAR);
                            long monthLong = picker.getTimeStemp(PATTERN_MONTH);
                            resultCal.setTimeInMillis(yearLong);
                            cal.setTimeInMillis(monthLong);
                            // The year column's timestamp is moved to the chosen month within its
                            // year; a day of month past that month's end becomes its last day.
                            resultCal.add(Calendar.MONTH, cal.get(Calendar.MONTH) - resultCal.get(Calendar.MONTH));
                            // For example, a year column in month index 2 with month index 7
                            // chosen adds 5 months; the text is the year and month labels
                            // concatenated.
                            listener.onResult(picker, resultCal.getTimeInMillis(), year+month);
                        }
                    }
                }).show(firstTime);
    }

    /**
     * 时间选择器-年
     */
    public static void showYearPicker(Context context, long time, long firstTime, final OnPickResultListener listener) {
        final DateTimePicker picker = new DateTimePicker(context);
        // The single year column starts at time itself, and the result is that column's timestamp
        // as it stands.
        picker.addPicker(PATTERN_YEAR, time, 50, false, 1, 1, 1, null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositionClickListener() {
                    @Override
                    public void onClick() {
                        if (listener != null) {
                            String year = picker.getString(PATTERN_YEAR);
                            listener.onResult(picker, picker.getTimeStemp(PATTERN_YEAR), year);
                        }
                    }
                }).show(firstTime);
    }

    /**
     * Combines the date column's day with the hour of the hour column and the minute of the minute
     * column, clearing seconds and milliseconds; e.g. a date entry at 09:17:42, hour 14 and minute
     * 30 give that day at 14:30:00.000.
     */
    public static long getHourTime(DateTimePicker picker) {
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        Calendar resultCal = Calendar.getInstance(Locale.CHINA);
        long dateLong = picker.getTimeStemp(PATTERN_MONTH_DAY_DAYOFWEEK);
        long hourLong = picker.getTimeStemp(PATTERN_HOUR);
        long minLong = picker.getTimeStemp(PATTERN_MINUTE);
        resultCal.setTimeInMillis(dateLong);
        cal.setTimeInMillis(hourLong);
        resultCal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
        cal.setTimeInMillis(minLong);
        resultCal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
        resultCal.clear(Calendar.SECOND);
        resultCal.clear(Calendar.MILLISECOND);
        return resultCal.getTimeInMillis();
    }

}
