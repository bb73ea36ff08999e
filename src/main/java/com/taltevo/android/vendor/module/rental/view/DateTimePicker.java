package com.taltevo.android.vendor.module.rental.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.picker.Picker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A bottom dialog of side-by-side wheels, one per date/time pattern (see {@link DateTimePickerUtil}).
 * A wheel lists count times from a start, each step units of a Calendar field after the one before,
 * labelled by its pattern or by an OnCreateStringListener; the confirm button hands over, and the
 * picker answers each wheel's chosen label and time.
 */
public class DateTimePicker {

    public interface OnCreateStringListener {
        String onCreateString(long timestamp);
    }

    /** Called when the source wheel moves: the target's texts may be rebuilt in data and set on the target. */
    public interface OnTargetChangedListener {
        boolean onTargetChanged(long timestamp, List<CharSequence> data, Picker targetPicker);
    }

    public interface OnPositionClickListener {
        void onClick();
    }

    /** One wheel: its times and texts. */
    private static final class Column {
        Picker picker;
        int weight;
        final List<Long> times = new ArrayList<>();
        final List<CharSequence> texts = new ArrayList<>();
    }

    private final Context mContext;
    private final Map<String, Column> mColumns = new LinkedHashMap<>();
    private final LinearLayout mContainer;
    private final Dialog mDialog;
    private String mPositionText;
    private OnPositionClickListener mOnPositionClickListener;

    public DateTimePicker(Context context) {
        mContext = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public DateTimePicker addPicker(String pattern, long time, int count, boolean loop, int step, int field,
                                    int weight, OnCreateStringListener listener) {
        Column column = new Column();
        column.weight = weight;
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        for (int i = 0; i < count; i++) {
            long timestamp = calendar.getTimeInMillis();
            column.times.add(timestamp);
            column.texts.add(listener == null ? format.format(timestamp) : listener.onCreateString(timestamp));
            calendar.add(field, step);
        }
        column.picker = new Picker(mContext);
        column.picker.setWrapSelectorWheel(loop);
        column.picker.setData(column.texts);
        mColumns.put(pattern, column);
        return this;
    }

    public DateTimePicker addOnTargetChangedListener(String sourcePattern, String targetPattern,
                                                     final OnTargetChangedListener listener) {
        final Column source = mColumns.get(sourcePattern);
        final Column target = mColumns.get(targetPattern);
        if (source == null || target == null) {
            return this;
        }
        source.picker.setOnValueChangedListener((picker, oldValue, newValue) ->
                listener.onTargetChanged(source.times.get(newValue), target.texts, target.picker));
        return this;
    }

    public DateTimePicker setPositionButton(String text, OnPositionClickListener listener) {
        mPositionText = text;
        mOnPositionClickListener = listener;
        return this;
    }

    public void setPickerContainerPadding(int left, int top, int right, int bottom) {
        mContainer.setPadding(left, top, right, bottom);
    }

    /** The chosen text of a wheel. */
    public String getString(String pattern) {
        Column column = mColumns.get(pattern);
        if (column == null || column.texts.isEmpty()) {
            return "";
        }
        return String.valueOf(column.texts.get(Math.min(column.picker.getPosition(), column.texts.size() - 1)));
    }

    /** The chosen time of a wheel. */
    public long getTimeStemp(String pattern) {
        Column column = mColumns.get(pattern);
        if (column == null || column.times.isEmpty()) {
            return 0L;
        }
        return column.times.get(Math.min(column.picker.getPosition(), column.times.size() - 1));
    }

    /** Shows the wheels, each on the entry that reads as the given time does (else the first). */
    public void show(long selectedTime) {
        for (Map.Entry<String, Column> entry : mColumns.entrySet()) {
            select(entry.getValue(), new SimpleDateFormat(entry.getKey(), Locale.CHINA).format(selectedTime), entry.getKey());
        }
        open();
    }

    /** As {@link #show(long)} for the date wheel only: the half-day wheel starts on the current period. */
    public void showHalfDayPicker(long selectedTime) {
        Column first = mColumns.values().iterator().next();
        String pattern = mColumns.keySet().iterator().next();
        select(first, new SimpleDateFormat(pattern, Locale.CHINA).format(selectedTime), pattern);
        open();
    }

    /** Shows the one wheel with the running period (its text given) before the listed ones. */
    public void showWeekPicker(String runningPeriod) {
        Column column = mColumns.values().iterator().next();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(column.times.isEmpty() ? System.currentTimeMillis() : column.times.get(0));
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        column.times.add(0, calendar.getTimeInMillis());
        column.texts.add(0, runningPeriod);
        column.picker.setData(column.texts);
        column.picker.setPosition(0);
        open();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private void select(Column column, String text, String pattern) {
        for (int i = 0; i < column.times.size(); i++) {
            if (new SimpleDateFormat(pattern, Locale.CHINA).format(column.times.get(i)).equals(text)) {
                column.picker.setPosition(i);
                return;
            }
        }
        column.picker.setPosition(0);
    }

    private void open() {
        mContainer.removeAllViews();
        for (Column column : mColumns.values()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, column.weight);
            mContainer.addView(column.picker, params);
        }
        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        TextView positive = new TextView(mContext);
        positive.setText(mPositionText);
        positive.setGravity(Gravity.END);
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        positive.setPadding(padding, padding, padding, padding);
        positive.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mOnPositionClickListener != null) {
                mOnPositionClickListener.onClick();
            }
        });
        sheet.addView(positive, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mContainer.getParent() != null) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }
        sheet.addView(mContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setContentView(sheet);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }
}
