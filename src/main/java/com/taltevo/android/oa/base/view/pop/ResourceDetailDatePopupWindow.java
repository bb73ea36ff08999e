package com.taltevo.android.oa.base.view.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.Calendar;

/**
 * A month calendar dropped below the day title of the reservation screens: picking a day closes
 * it, and whoever opened it reads the picked day from {@link #getMcvMonthly()}.
 */
public class ResourceDetailDatePopupWindow extends PartShadowPopupView {

    private MaterialCalendarView mMcvMonthly;
    private Calendar mMinimum;
    private Calendar mMaximum;
    private Calendar mCurrent;
    private Calendar mSelected;

    public ResourceDetailDatePopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.oa_popup_resource_detail_date;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mMcvMonthly = findViewById(R.id.mcv_monthly);
        mMcvMonthly.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // the range and the day shown are set without counting as a pick
        mMcvMonthly.setOnDateChangedListener(null);
        mMcvMonthly.state().edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMinimumDate(mMinimum)
                .setMaximumDate(mMaximum)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .commit();
        if (mCurrent != null) {
            mMcvMonthly.setCurrentDate(mCurrent);
        }
        if (mSelected != null) {
            mMcvMonthly.setSelectedDate(mSelected);
        }
        mMcvMonthly.setOnDateChangedListener((widget, date, selected) -> dismiss());
    }

    /** The range of days that can be picked, the month shown and the day shown as picked. */
    public void setCalendar(Calendar minimum, Calendar maximum, Calendar current, Calendar selected) {
        mMinimum = minimum;
        mMaximum = maximum;
        mCurrent = current;
        mSelected = selected;
    }

    public MaterialCalendarView getMcvMonthly() {
        return mMcvMonthly;
    }
}
