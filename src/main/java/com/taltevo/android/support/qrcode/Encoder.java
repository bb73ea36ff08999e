package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes QR code pictures.
 */
public class Encoder {

    /** Side of the QR codes made for a screen, in dp. */
    private static final int DEFAULT_SIZE_DP = 240;

    private Encoder() {
    }

    /** A black-on-white QR code of the screen's default size, with the app's icon in the middle if asked. */
    public static Bitmap createQRCodeBitmap(Context context, String content, boolean withLogo, boolean trimWhite) {
        int size = (int) (DEFAULT_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        Bitmap logo = withLogo ? appIcon(context) : null;
        return createQRCodeBitmap(content, size, 1, Color.BLACK, Color.WHITE, withLogo, logo, size / 5, trimWhite);
    }

    public static Bitmap createQRCodeBitmap(String content, Context context, boolean withLogo) {
        return createQRCodeBitmap(context, content, withLogo, false);
    }

    /**
     * A QR code picture.
     *
     * @param size            side in pixels
     * @param margin          quiet zone in modules
     * @param color           colour of the dark modules
     * @param backgroundColor colour of the light ones (0: transparent)
     * @param withLogo        draw {@code logo} in the middle (the code then uses the highest error correction)
     * @param logoSize        side of the logo in pixels (0: a fifth of the code)
     * @param trimWhite       cut the quiet zone away
     * @return null for empty content or content too long for a QR code
     */
    public static Bitmap createQRCodeBitmap(String content, int size, int margin, int color, int backgroundColor,
                                            boolean withLogo, Bitmap logo, int logoSize, boolean trimWhite) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        boolean drawLogo = withLogo && logo != null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, Math.max(0, margin));
        hints.put(EncodeHintType.ERROR_CORRECTION, drawLogo ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int left = 0;
        int top = 0;
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        if (trimWhite) {
            int[] rect = matrix.getEnclosingRectangle();
            if (rect != null) {
                left = rect[0];
                top = rect[1];
                width = rect[2];
                height = rect[3];
            }
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(left + x, top + y) ? color : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (drawLogo) {
            int side = logoSize > 0 ? Math.min(logoSize, width / 3) : width / 5;
            int l = (width - side) / 2;
            int t = (height - side) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(l, t, l + side, t + side), null);
        }
        return bitmap;
    }

    private static Bitmap appIcon(Context context) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        if (icon == null || icon.getIntrinsicWidth() <= 0 || icon.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }
}
