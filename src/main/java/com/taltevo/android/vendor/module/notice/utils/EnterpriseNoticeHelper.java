package com.taltevo.android.vendor.module.notice.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

/** Puts the reader's watermark behind a confidential notice. */
public class EnterpriseNoticeHelper {

    /** The text repeated slantwise over the view's background; an empty text takes the watermark away. */
    public static void setWaterMarkText(String text, View view) {
        if (view == null) {
            return;
        }
        view.setBackground(TextUtils.isEmpty(text) ? null : new WaterMarkDrawable(text, view.getResources().getDisplayMetrics().density));
    }

    /** Returns the watermark text the view shows, or null. */
    public static String getWaterMarkText(View view) {
        return view != null && view.getBackground() instanceof WaterMarkDrawable
                ? ((WaterMarkDrawable) view.getBackground()).mText : null;
    }

    private static class WaterMarkDrawable extends Drawable {
        private final String mText;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mDensity;

        WaterMarkDrawable(String text, float density) {
            mText = text;
            mDensity = density;
            mPaint.setColor(0x14000000);
            mPaint.setTextSize(14 * density);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            float step = 120 * mDensity;
            canvas.save();
            canvas.rotate(-20, bounds.centerX(), bounds.centerY());
            for (float y = -bounds.height(); y < bounds.height() * 2; y += step / 2) {
                for (float x = -bounds.width(); x < bounds.width() * 2; x += step) {
                    canvas.drawText(mText, x, y, mPaint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
