package com.taltevo.android.vendor.module.rental.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.model.ReservationTimeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of a day's half-hour cells under the drag layout of the resource detail: one cell per
 * half hour, labelled at each full hour, grey where the time cannot be booked. A tap on a cell
 * reports its index.
 */
public class RoomTimeLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final int mCellWidth;
    private final int mMarginLeft;
    private final int mLineWidth;
    private final List<ReservationTimeModel> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public RoomTimeLayout(Context context) {
        this(context, null);
    }

    public RoomTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mCellWidth = getResources().getDimensionPixelSize(R.dimen.book_time_width);
        mMarginLeft = getResources().getDimensionPixelSize(R.dimen.scroll_hor_margin_left);
        mLineWidth = getResources().getDimensionPixelSize(R.dimen.line_w);
        setPadding(mMarginLeft, 0, mMarginLeft + mLineWidth, 0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** Shows the cells and scrolls the strip so that the cell at currentPosition is in view. */
    public void setList(List<ReservationTimeModel> list, int currentPosition) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        removeAllViews();
        int free = ContextCompat.getColor(getContext(), R.color.sdk_color_001);
        int closed = ContextCompat.getColor(getContext(), R.color.sdk_color_002);
        for (int i = 0; i < mList.size(); i++) {
            ReservationTimeModel model = mList.get(i);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.START | Gravity.TOP);
            cell.setTextSize(10);
            cell.setTextColor(Color.GRAY);
            cell.setText(i % 2 == 0 ? model.getTime() : "");
            cell.setBackgroundColor(model.isVisible() ? free : closed);
            final int index = i;
            cell.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(index);
                }
            });
            addView(cell, new LayoutParams(mCellWidth, LayoutParams.MATCH_PARENT));
        }
        post(() -> {
            ViewParent parent = getParent();
            while (parent != null && !(parent instanceof HorizontalScrollView)) {
                parent = parent.getParent();
            }
            if (parent != null && currentPosition > 0) {
                ((HorizontalScrollView) parent).scrollTo(mMarginLeft + currentPosition * mCellWidth, 0);
            }
        });
    }
}
