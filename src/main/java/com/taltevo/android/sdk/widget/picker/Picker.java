package com.taltevo.android.sdk.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A scroll wheel over a list of texts; the position is the index of the text in the middle.
 */
public class Picker extends NumberPicker {

    public Picker(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public Picker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Replaces the texts; the position stays where it was, kept inside the new list. */
    public void setData(List<? extends CharSequence> data) {
        int position = getValue();
        setDisplayedValues(null);
        int size = data == null ? 0 : data.size();
        setMinValue(0);
        setMaxValue(Math.max(0, size - 1));
        if (size > 0) {
            String[] values = new String[size];
            for (int i = 0; i < size; i++) {
                values[i] = String.valueOf(data.get(i));
            }
            setDisplayedValues(values);
        }
        setValue(Math.min(position, Math.max(0, size - 1)));
    }

    public int getPosition() {
        return getValue();
    }

    public void setPosition(int position) {
        if (position >= getMinValue() && position <= getMaxValue()) {
            setValue(position);
        }
    }
}
