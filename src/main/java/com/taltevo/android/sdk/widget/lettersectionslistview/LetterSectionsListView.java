package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;

/**
 * A ListView with a letter index bar drawn along its right edge and a preview of the touched
 * letter in the middle. Touches on the bar go to the bar.
 */
public class LetterSectionsListView extends ListView {

    private IndexBarView mIndexBarView;
    private View mPreviewView;
    private boolean mIndexBarVisible = true;
    private boolean mTouchingBar;
    private String mPreviewText;

    public LetterSectionsListView(Context context) {
        super(context);
    }

    public LetterSectionsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSectionsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndexBarView(IndexBarView indexBarView) {
        mIndexBarView = indexBarView;
        requestLayout();
    }

    public void setPreviewView(View previewView) {
        mPreviewView = previewView;
        requestLayout();
    }

    public void setIndexBarVisibility(boolean visible) {
        mIndexBarVisible = visible;
        invalidate();
    }

    /** Shows text in the preview; null hides it. */
    public void showPreview(String text) {
        mPreviewText = text;
        if (mPreviewView instanceof TextView && text != null) {
            ((TextView) mPreviewView).setText(text);
            layoutPreview();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mIndexBarView != null) {
            int barWidth = mIndexBarView.getLayoutParams() != null && mIndexBarView.getLayoutParams().width > 0
                    ? mIndexBarView.getLayoutParams().width
                    : (int) (24 * getResources().getDisplayMetrics().density);
            mIndexBarView.measure(MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        if (mPreviewView != null) {
            mPreviewView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mIndexBarView != null) {
            int width = getWidth();
            mIndexBarView.layout(width - mIndexBarView.getMeasuredWidth(), 0, width, getHeight());
        }
        layoutPreview();
    }

    private void layoutPreview() {
        if (mPreviewView == null) {
            return;
        }
        if (mPreviewView.getMeasuredWidth() == 0) {
            mPreviewView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        }
        int left = (getWidth() - mPreviewView.getMeasuredWidth()) / 2;
        int top = (getHeight() - mPreviewView.getMeasuredHeight()) / 2;
        mPreviewView.layout(left, top, left + mPreviewView.getMeasuredWidth(), top + mPreviewView.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mIndexBarView != null && mIndexBarVisible) {
            int save = canvas.save();
            canvas.translate(mIndexBarView.getLeft(), mIndexBarView.getTop());
            mIndexBarView.draw(canvas);
            canvas.restoreToCount(save);
        }
        if (mPreviewView != null && mPreviewText != null) {
            int save = canvas.save();
            canvas.translate(mPreviewView.getLeft(), mPreviewView.getTop());
            mPreviewView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private boolean onBar(MotionEvent ev) {
        return mIndexBarView != null && mIndexBarVisible && ev.getX() >= mIndexBarView.getLeft();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && onBar(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchingBar = onBar(ev);
        }
        if (mTouchingBar) {
            MotionEvent local = MotionEvent.obtain(ev);
            local.offsetLocation(-mIndexBarView.getLeft(), -mIndexBarView.getTop());
            mIndexBarView.onTouchEvent(local);
            local.recycle();
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mTouchingBar = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
