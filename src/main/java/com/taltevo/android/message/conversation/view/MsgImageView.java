package com.taltevo.android.message.conversation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A picture of a conversation: rounded at the corners asked for, no larger than a maximum size,
 * and while it is being uploaded, darkened with the upload progress in percent over it.
 */
public class MsgImageView extends NetworkImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mShadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCorner;
    private boolean mLeftTop;
    private boolean mRightTop;
    private boolean mLeftBottom;
    private boolean mRightBottom;
    private boolean mShowProgress;
    private int mProgress;

    public MsgImageView(Context context) {
        this(context, null);
    }

    public MsgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        mShadePaint.setColor(0x80000000);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCorner(int corner) {
        mCorner = corner;
        invalidate();
    }

    public void setLeftTopCornerEnable(boolean enable) {
        mLeftTop = enable;
    }

    public void setRightTopCornerEnable(boolean enable) {
        mRightTop = enable;
    }

    public void setLeftBottomCornerEnable(boolean enable) {
        mLeftBottom = enable;
    }

    public void setRightBottomCornerEnable(boolean enable) {
        mRightBottom = enable;
    }

    public void setImageMaxSize(int maxWidth, int maxHeight) {
        setAdjustViewBounds(true);
        setMaxWidth(maxWidth);
        setMaxHeight(maxHeight);
    }

    public void setShowProgress(boolean show) {
        mShowProgress = show;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        float lt = mLeftTop ? mCorner : 0;
        float rt = mRightTop ? mCorner : 0;
        float rb = mRightBottom ? mCorner : 0;
        float lb = mLeftBottom ? mCorner : 0;
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        if (mShowProgress) {
            canvas.drawRect(mRect, mShadePaint);
            canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f, mTextPaint);
        }
        canvas.restoreToCount(save);
    }
}
