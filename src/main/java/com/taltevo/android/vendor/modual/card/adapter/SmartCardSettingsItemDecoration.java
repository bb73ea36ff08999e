package com.taltevo.android.vendor.modual.card.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines between the rows of a range (the cards): each a strip of the background with the line
 * drawn from the left margin.
 */
public class SmartCardSettingsItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mLine;
    private final Drawable mBackground;
    private int mHeight = 1;
    private int mLeftMargin;
    private int mStartDrawLinePosition;
    private int mEndDrawLinePosition = Integer.MAX_VALUE;

    public SmartCardSettingsItemDecoration(Drawable line, Drawable background) {
        mLine = line;
        mBackground = background;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setLeftMargin(int leftMargin) {
        mLeftMargin = leftMargin;
    }

    public void setStartDrawLinePosition(int startDrawLinePosition) {
        mStartDrawLinePosition = startDrawLinePosition;
    }

    public void setEndDrawLinePosition(int endDrawLinePosition) {
        mEndDrawLinePosition = endDrawLinePosition;
    }

    private boolean hasLine(int position) {
        return position >= mStartDrawLinePosition && position < mEndDrawLinePosition - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(parent.getChildAdapterPosition(view)) ? mHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(parent.getChildAdapterPosition(child))) {
                continue;
            }
            int top = child.getBottom();
            mBackground.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight);
            mBackground.draw(canvas);
            mLine.setBounds(parent.getPaddingLeft() + mLeftMargin, top, parent.getWidth() - parent.getPaddingRight(), top + mHeight);
            mLine.draw(canvas);
        }
    }
}
