package com.taltevo.android.vendor.modual.remind.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A wider gap before the first reminder of each date group. */
public class RemindSearchItemDecoration extends RecyclerView.ItemDecoration {

    private final RemindSearchAdapter mAdapter;

    public RemindSearchItemDecoration(RemindSearchAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0 && position < mAdapter.getCount() && mAdapter.isGroupStart(position)) {
            outRect.top += (int) (12 * view.getResources().getDisplayMetrics().density);
        }
    }
}
