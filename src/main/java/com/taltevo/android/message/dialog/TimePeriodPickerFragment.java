/*
 * Lets the user choose a date, hour and quarter-hour on three wheels and reports the chosen moment
 * as epoch milliseconds. initViews binds the buttons and wheels, and initData then fills the
 * parallel label and value lists and applies any stored initial time. The date wheel offers two
 * entries, built from now and now plus one day. The hour wheel offers 24 entries, and the minute
 * wheel offers 0, 15, 30 and 45. Cancel closes, clear calls onClear and closes, and confirm builds
 * a Calendar from the three wheel positions and passes it to onConfirm.
 */
package com.taltevo.android.message.dialog;

import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class TimePeriodPickerFragment extends BasePanelHalfFragment {

    private WheelAdapter mDateAdapter;
    private WheelAdapter mHourAdapter;
    private WheelAdapter mMinuteAdapter;

    private WheelView mWheelViewDate;
    private WheelView mWheelViewHour;
    private WheelView mWheelViewMinute;

    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvClear;
    private TextView tvConfirm;

    /**
     * Holds one timestamp per date-wheel entry, in the same order as mDateStringList, so the wheel
     * index selects the base day.
     */
    private List<Long> mDateList = new ArrayList<>();
    private List<String> mDateStringList = new ArrayList<>();
    private List<String> mHourStringList = new ArrayList<>();
    private List<String> mMinuteStringList = new ArrayList<>();

    private String title;
    /**
     * A null value or a value of 0 or less means no preset position.
     */
    protected Long initialPickerTime;
    private TimePickerDialogCallback timePickerDialogCallback;
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    closeDialog();
                    break;
                case R.id.tv_clear:
                    if (timePickerDialogCallback != null) {
                        timePickerDialogCallback.onClear();
                    }
                    closeDialog();
                    break;
                case R.id.tv_confirm:
                    if(timePickerDialogCallback != null) {
                        Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        // The date entry supplies the day, and the fields set below overwrite its
                        // time of day.
                        calendar.setTimeInMillis(mDateList.get(mWheelViewDate.getCurrentItem()));
                        // The hour list runs 00 to 23 in order, so the wheel index is the hour
                        // itself.
                        calendar.set(Calendar.HOUR_OF_DAY, mWheelViewHour.getCurrentItem());
                        // For example, tomorrow with hour index 14 and minute label "45" gives
                        // tomorrow at 14:45:00.000.
                        calendar.set(Calendar.MINUTE, DateUtils.getIntegerFromString(mMinuteStringList.get(mWheelViewMinute.getCurrentItem())));
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        timePickerDialogCallback.onConfirm(null, calendar.getTimeInMillis());
                    }
                    closeDialog();
                default:
                    break;
            }
        }
    };

    public static Builder newBuilder() {
        // Registers this class's name with the builder, which the panel dialog uses to show this
        // fragment.
        return new Builder().setPanelClassName(TimePeriodPickerFragment.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_time_period_picker;
    }

    @Override
    protected void show() {

    }

    @Override
    protected void hide() {

    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        // Returns null, so no panel title view is built and the layout's own tv_title carries the
        // title.
        return null;
    }

    @Override
    protected void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        // The title may have been set before the views existed, so the cached value is applied
        // here.
        if (!Utils.isNullString(title)) {
            tvTitle.setText(title);
        }

        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(mildClickListener);
        tvClear = findViewById(R.id.tv_clear);
        tvClear.setOnClickListener(mildClickListener);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(mildClickListener);


        mWheelViewDate = findViewById(R.id.picker_date);
        mWheelViewHour = findViewById(R.id.picker_hour);
        mWheelViewMinute = findViewById(R.id.picker_minute);

        mDateAdapter = new WheelAdapter(); 
        mHourAdapter = new WheelAdapter();
        mMinuteAdapter = new WheelAdapter();

        mWheelViewDate.setAdapter(mDateAdapter);
        mWheelViewHour.setAdapter(mHourAdapter);
        mWheelViewMinute.setAdapter(mMinuteAdapter);

        // Must come after the adapters are attached, because initData fills them and then
        // positions the wheels.
        initData();
    }

    private void initData() {
        mDateList.clear();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // The first entry is the current moment, and the second is the same time one day later.
        mDateList.add(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        mDateList.add(calendar.getTimeInMillis());

        mDateStringList.clear();
        // Two labels decoded by StringFog, kept in the same order as mDateList.
        mDateStringList.add(StringFog.decrypt("v8j8qv7L"));
        mDateStringList.add(StringFog.decrypt("vNnOqv7L"));
        mDateAdapter.setTitleList(mDateStringList);

        mHourStringList.clear();
        for (int i = 0; i < 24; i++) {
            mHourStringList.add(FormatUtils.getFormatNum2(i));
        }

        mHourAdapter.setTitleList(mHourStringList);

        mMinuteStringList.clear();
        for (int i = 0; i < 4; i++) {
            // Produces labels for 0, 15, 30 and 45, which the confirm handler parses back into
            // minutes.
            mMinuteStringList.add(FormatUtils.getFormatNum2(i * 15));
        }
        mMinuteAdapter.setTitleList(mMinuteStringList);

        // Reapplies a time stored before the lists existed, because earlier calls could not
        // position the wheels.
        setInitialPickerTime(initialPickerTime);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setInitialPickerTime(Long pickerTime) {
        this.initialPickerTime = pickerTime;

        // The value is still stored, but the wheels keep their current positions.
        if (pickerTime == null || pickerTime <= 0L) {
            return;
        }

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(pickerTime);
        // Before initData runs, the lists are empty, so an early call here only stores the value.
        if (CollectionUtils.isNotEmpty(mDateList)) {
            for (Long date : mDateList) {
                // The date wheel moves only when DateUtils.isSameDay matches an entry, and if none
                // matches it keeps its position.
                if (date != null && DateUtils.isSameDay(date, pickerTime)) {
                    mWheelViewDate.setCurrentItem(mDateList.indexOf(date));
                }
            }
        }
        if (CollectionUtils.isNotEmpty(mHourStringList)) {
            // The hour is looked up through the same formatting used to build the labels, so the
            // index found equals the hour.
            int index = mHourStringList.indexOf(FormatUtils.getFormatNum2(calendar.get(Calendar.HOUR_OF_DAY)));
            if (index >= 0 && index < mHourStringList.size()) {
                mWheelViewHour.setCurrentItem(index);
            }
        }
        if (CollectionUtils.isNotEmpty(mMinuteStringList)) {
            // Rounds down to a quarter-hour. Minute 37 gives (37 + 15) / 15 - 1 = 2, which is
            // "30", and minute 59 gives index 3.
            int index = (calendar.get(Calendar.MINUTE) + 15) / 15 - 1;
            if (index >= 0 && index < mMinuteStringList.size()) {
                mWheelViewMinute.setCurrentItem(index);
            }
        }
    }

    public void setTimePickerDialogCallback(TimePickerDialogCallback callback) {
        this.timePickerDialogCallback = callback;
    }
}
