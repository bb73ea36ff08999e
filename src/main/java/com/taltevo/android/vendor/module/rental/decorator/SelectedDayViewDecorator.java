package com.taltevo.android.vendor.module.rental.decorator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.taltevo.android.vendor.module.rental.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Marks the day selected in a reservation calendar: white on a theme-coloured circle, or only in
 * the theme colour when the circle is not wanted. The calendar is asked for its selection each
 * time its decorators are invalidated.
 */
public class SelectedDayViewDecorator implements DayViewDecorator {

    private final MaterialCalendarView mCalendarView;
    private final boolean mShowCircle;
    private final int mColor;

    public SelectedDayViewDecorator(Context context, MaterialCalendarView calendarView, boolean showCircle) {
        mCalendarView = calendarView;
        mShowCircle = showCircle;
        mColor = ContextCompat.getColor(context, R.color.sdk_color_theme);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        CalendarDay selected = mCalendarView.getSelectedDate();
        return selected != null && selected.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        if (mShowCircle) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(mColor);
            view.setBackgroundDrawable(circle);
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
        } else {
            view.addSpan(new ForegroundColorSpan(mColor));
        }
    }
}
