package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator drawn as a row of short stripes, the current one longer and opaque.
 */
public class HorizontalStripeIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mCount;
    private int mCurrentIndex;

    public HorizontalStripeIndicator(Context context) {
        super(context);
    }

    public HorizontalStripeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalStripeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        mCount = Math.max(0, count);
        if (mCurrentIndex >= mCount) {
            mCurrentIndex = 0;
        }
        invalidate();
    }

    public int getCount() {
        return mCount;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int index) {
        if (index < 0 || index >= mCount) {
            return;
        }
        mCurrentIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float stripe = 6 * density;
        float current = 14 * density;
        float gap = 4 * density;
        float height = Math.min(getHeight(), 3 * density);
        float total = stripe * (mCount - 1) + current + gap * (mCount - 1);
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - height) / 2f;
        for (int i = 0; i < mCount; i++) {
            float width = i == mCurrentIndex ? current : stripe;
            mPaint.setColor(i == mCurrentIndex ? 0xFFFFFFFF : 0x80FFFFFF);
            mRect.set(left, top, left + width, top + height);
            canvas.drawRoundRect(mRect, height / 2f, height / 2f, mPaint);
            left += width + gap;
        }
    }
}
