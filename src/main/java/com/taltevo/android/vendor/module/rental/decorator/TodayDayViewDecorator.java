package com.taltevo.android.vendor.module.rental.decorator;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.taltevo.android.vendor.module.rental.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/** Marks today in a reservation calendar: bold, in the theme colour. */
public class TodayDayViewDecorator implements DayViewDecorator {

    private final int mColor;

    public TodayDayViewDecorator(Context context) {
        mColor = ContextCompat.getColor(context, R.color.sdk_color_theme);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return CalendarDay.today().equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new ForegroundColorSpan(mColor));
    }
}
