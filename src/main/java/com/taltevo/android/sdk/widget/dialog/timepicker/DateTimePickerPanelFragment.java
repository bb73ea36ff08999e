package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The panel of {@link TimePickerDialog}: one wheel per column of its picker type (year, month,
 * day; or date with weekday; then hour, minute, second as the type asks). The wheels start at the
 * initial time, or now, kept inside the limits; the picked time is kept inside the limits too.
 */
public class DateTimePickerPanelFragment extends BasePanelDatePickerFragment {

    public static final String KEY_PICKER_TYPE = "picker_type";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final int DATE_DAYS = 365;
    private static final int YEAR_SPAN = 10;

    private TimePickerDialog.PickerType mType = TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM;

    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private WheelView mDayWheel;
    private WheelView mDateWheel;
    private WheelView mHourWheel;
    private WheelView mMinuteWheel;
    private WheelView mSecondWheel;
    private WheelAdapter mDayAdapter;

    private int mFirstYear;
    private final List<Long> mDates = new ArrayList<>();

    @Override
    protected int getWheelLayoutId() {
        return R.layout.widget_layout_date_picker_wheels;
    }

    @Override
    protected void initWheelLayout() {
        if (getArguments() != null && getArguments().getString(KEY_PICKER_TYPE) != null) {
            mType = TimePickerDialog.PickerType.valueOf(getArguments().getString(KEY_PICKER_TYPE));
        }
        LinearLayout layout = findViewById(R.id.widget_layout_wheels);
        Calendar initial = Calendar.getInstance();
        if (initialPickerTime != null && initialPickerTime > 0) {
            initial.setTimeInMillis(initialPickerTime);
        }
        initial.setTimeInMillis(clamp(initial.getTimeInMillis()));

        switch (mType) {
            case YYYY_MM_DD:
            case YYYY_MM_DD_HH_MM:
                mFirstYear = startLimitTime > 0 ? yearOf(startLimitTime) : initial.get(Calendar.YEAR) - YEAR_SPAN;
                int lastYear = endLimitTime > 0 ? yearOf(endLimitTime) : initial.get(Calendar.YEAR) + YEAR_SPAN;
                mYearWheel = addWheel(layout, numbers(mFirstYear, lastYear, "%d"));
                mMonthWheel = addWheel(layout, numbers(1, 12, "%02d"));
                mDayAdapter = new WheelAdapter();
                mDayWheel = addWheel(layout, mDayAdapter);
                mYearWheel.setCurrentItem(initial.get(Calendar.YEAR) - mFirstYear);
                mMonthWheel.setCurrentItem(initial.get(Calendar.MONTH));
                updateDays();
                mDayWheel.setCurrentItem(initial.get(Calendar.DAY_OF_MONTH) - 1);
                mYearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
                mMonthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
                break;
            case MM_DD_E_HH_MM:
                long firstDay = startOfDay(startLimitTime > 0 ? startLimitTime : Math.min(System.currentTimeMillis(), initial.getTimeInMillis()));
                long lastDay = endLimitTime > 0 ? startOfDay(endLimitTime) : firstDay + DATE_DAYS * DAY_MILLIS;
                SimpleDateFormat format = new SimpleDateFormat("MM-dd E", Locale.getDefault());
                List<String> titles = new ArrayList<>();
                for (long day = firstDay; day <= lastDay; day = startOfDay(day + DAY_MILLIS + DAY_MILLIS / 2)) {
                    mDates.add(day);
                    titles.add(format.format(day));
                }
                mDateWheel = addWheel(layout, titles);
                mDateWheel.setCurrentItem(Math.max(0, mDates.indexOf(startOfDay(initial.getTimeInMillis()))));
                break;
            default:
                break;
        }
        if (mType != TimePickerDialog.PickerType.YYYY_MM_DD) {
            mHourWheel = addWheel(layout, numbers(0, 23, "%02d"));
            mMinuteWheel = addWheel(layout, numbers(0, 59, "%02d"));
            mHourWheel.setCurrentItem(initial.get(Calendar.HOUR_OF_DAY));
            mMinuteWheel.setCurrentItem(initial.get(Calendar.MINUTE));
        }
        if (mType == TimePickerDialog.PickerType.HH_MM_SS) {
            mSecondWheel = addWheel(layout, numbers(0, 59, "%02d"));
            mSecondWheel.setCurrentItem(initial.get(Calendar.SECOND));
        }
        isInitDateSuc = true;
    }

    private WheelView addWheel(LinearLayout layout, List<String> titles) {
        WheelAdapter adapter = new WheelAdapter();
        adapter.setTitleList(titles);
        return addWheel(layout, adapter);
    }

    private WheelView addWheel(LinearLayout layout, WheelAdapter adapter) {
        WheelView wheel = new WheelView(getContext());
        wheel.setAdapter(adapter);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void updateDays() {
        int day = mDayWheel.getCurrentItem();
        int maxDay = getMaxDayByYearMonth(mFirstYear + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem() + 1);
        mDayAdapter.setTitleList(numbers(1, maxDay, "%02d"));
        mDayWheel.setCurrentItem(Math.min(day, maxDay - 1));
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }

    private static int yearOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private long clamp(long time) {
        if (startLimitTime > 0 && time < startLimitTime) {
            time = startLimitTime;
        }
        if (endLimitTime > 0 && time > endLimitTime) {
            time = endLimitTime;
        }
        return time;
    }

    @Override
    protected long getPickerTime() {
        Calendar calendar = Calendar.getInstance();
        if (mDateWheel != null && !mDates.isEmpty()) {
            calendar.setTimeInMillis(mDates.get(mDateWheel.getCurrentItem()));
        } else if (mYearWheel != null) {
            calendar.set(mFirstYear + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem(), mDayWheel.getCurrentItem() + 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, mHourWheel == null ? 0 : mHourWheel.getCurrentItem());
        calendar.set(Calendar.MINUTE, mMinuteWheel == null ? 0 : mMinuteWheel.getCurrentItem());
        calendar.set(Calendar.SECOND, mSecondWheel == null ? 0 : mSecondWheel.getCurrentItem());
        calendar.set(Calendar.MILLISECOND, 0);
        return clamp(calendar.getTimeInMillis());
    }

    @Override
    protected String getPickerTimeString() {
        return new SimpleDateFormat(mType.pattern, Locale.getDefault()).format(getPickerTime());
    }
}
