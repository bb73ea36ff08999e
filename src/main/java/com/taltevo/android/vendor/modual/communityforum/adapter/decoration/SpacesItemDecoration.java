package com.taltevo.android.vendor.modual.communityforum.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given size below each row of a list, from the row at startPosition on (the rows
 * before it, e.g. a header, get none), and before the first of them when topCount is above 0.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mStartPosition;
    private final int mTopCount;

    public SpacesItemDecoration(int space, int startPosition, int topCount) {
        mSpace = space;
        mStartPosition = startPosition;
        mTopCount = topCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < mStartPosition) {
            return;
        }
        if (position == mStartPosition && mTopCount > 0) {
            outRect.top = mSpace;
        }
        outRect.bottom = mSpace;
    }
}
