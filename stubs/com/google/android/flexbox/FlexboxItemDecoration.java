// Stand-in for Google's flexbox library (FlexboxItemDecoration): draws the given divider below each item.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDrawable;

    public FlexboxItemDecoration(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDrawable == null ? 0 : mDrawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDrawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            mDrawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDrawable.getIntrinsicHeight());
            mDrawable.draw(c);
        }
    }
}
