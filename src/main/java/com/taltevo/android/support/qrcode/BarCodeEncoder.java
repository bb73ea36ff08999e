package com.taltevo.android.support.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes bar code (Code 128) pictures.
 */
public class BarCodeEncoder {

    private BarCodeEncoder() {
    }

    /**
     * A Code 128 bar code of {@code width} x {@code height} pixels.
     *
     * @param backgroundColor colour between the bars (0: transparent)
     * @param showContent     write the content under the bars (they then take the upper 4/5)
     * @return null for empty content or content Code 128 cannot hold
     */
    public static Bitmap createBarcode(String content, int width, int height, int color, int backgroundColor,
                                       boolean showContent) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        int barHeight = showContent ? height * 4 / 5 : height;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, barHeight, hints);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean bar = y < barHeight && x < matrix.getWidth() && y < matrix.getHeight() && matrix.get(x, y);
                pixels[y * width + x] = bar ? color : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (showContent) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize((height - barHeight) * 0.8f);
            new Canvas(bitmap).drawText(content, width / 2f, height - (height - barHeight) * 0.15f, paint);
        }
        return bitmap;
    }
}
