package com.taltevo.android.sdk.widget.picker.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.taltevo.android.sdk.widget.picker.Picker;

/**
 * A scroll wheel showing the texts of a {@link WheelAdapter}; the current item is the index of
 * the text in the middle.
 */
public class WheelView extends Picker {

    private WheelAdapter mAdapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        notifyDataChanged();
    }

    void notifyDataChanged() {
        setData(mAdapter == null ? null : mAdapter.getTitleList());
    }

    public int getCurrentItem() {
        return getPosition();
    }

    public void setCurrentItem(int index) {
        setPosition(index);
    }
}
