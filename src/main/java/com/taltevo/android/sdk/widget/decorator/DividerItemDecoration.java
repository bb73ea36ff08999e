package com.taltevo.android.sdk.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable after each item: below it for {@link #VERTICAL}, to its right for
 * {@link #HORIZONTAL}. The divider's size is the drawable's own height (width) unless
 * setHeight (setWidth) gives one; with the last divider disabled the last item gets none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mOrientation;
    private final Drawable mDivider;
    private boolean mLastDividerEnable;
    private int mWidth = -1;
    private int mHeight = -1;

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this(context, orientation, divider, true);
    }

    public DividerItemDecoration(Context context, int orientation, Drawable divider, boolean lastDividerEnable) {
        mOrientation = orientation;
        mDivider = divider;
        mLastDividerEnable = lastDividerEnable;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setLastDividerEnable(boolean lastDividerEnable) {
        mLastDividerEnable = lastDividerEnable;
    }

    private int dividerWidth() {
        if (mWidth >= 0) {
            return mWidth;
        }
        return mDivider == null ? 0 : Math.max(0, mDivider.getIntrinsicWidth());
    }

    private int dividerHeight() {
        if (mHeight >= 0) {
            return mHeight;
        }
        return mDivider == null ? 0 : Math.max(0, mDivider.getIntrinsicHeight());
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        if (mLastDividerEnable) {
            return true;
        }
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || position != adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight());
        } else {
            outRect.set(0, 0, dividerWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(child.getLeft(), top, child.getRight(), top + dividerHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, child.getTop(), left + dividerWidth(), child.getBottom());
            }
            mDivider.draw(c);
        }
    }
}
