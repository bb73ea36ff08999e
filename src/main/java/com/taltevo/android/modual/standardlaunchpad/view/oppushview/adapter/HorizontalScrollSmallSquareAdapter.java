package com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;

import com.taltevo.android.R;

/** The OPPush row of small square items: picture above title. */
public class HorizontalScrollSmallSquareAdapter extends OPPushCursorAdapter {

    public HorizontalScrollSmallSquareAdapter(Context context, LayoutInflater inflater, Cursor cursor) {
        super(context, inflater, cursor);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.oppush_horizontal_scroll_small_square_item;
    }
}
