package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index at the side of a sectioned list: touching a letter scrolls the list to that
 * section's position (and shows the letter in the list's preview).
 */
public class IndexBarView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mSections = new ArrayList<>();
    private final List<Integer> mPositions = new ArrayList<>();
    private ListView mListView;

    public IndexBarView(Context context) {
        this(context, null);
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(ListView listView, List<String> sections, List<Integer> positions) {
        mListView = listView;
        mSections.clear();
        mPositions.clear();
        if (sections != null && positions != null) {
            mSections.addAll(sections);
            mPositions.addAll(positions);
        }
        invalidate();
    }

    private float itemHeight() {
        return mSections.isEmpty() ? 0 : (float) getHeight() / mSections.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < mSections.size(); i++) {
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mSections.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSections.isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mListView instanceof LetterSectionsListView) {
                ((LetterSectionsListView) mListView).showPreview(null);
            }
            return true;
        }
        int index = (int) (event.getY() / itemHeight());
        index = Math.max(0, Math.min(mSections.size() - 1, index));
        if (mListView != null && index < mPositions.size()) {
            mListView.setSelection(mPositions.get(index));
            if (mListView instanceof LetterSectionsListView) {
                ((LetterSectionsListView) mListView).showPreview(mSections.get(index));
            }
        }
        return true;
    }
}
