package com.taltevo.android.support.qrcode;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {

    @Test
    public void aQrCodeReadsBackAsItsContent() {
        String route = "zl://group/join?groupId=12&inviter=7";
        Bitmap bitmap = Encoder.createQRCodeBitmap(route, 300, 2, Color.BLACK, Color.WHITE, false, null, 0, false);
        Result result = Decoder.handleCodeFormPhoto(bitmap);
        assertEquals(route, result.getText());
        assertTrue(CodeUtils.isQrCode(result));
    }

    @Test
    public void aBarCodeReadsBackAndIsNoQrCode() {
        Bitmap bitmap = BarCodeEncoder.createBarcode("6901234567892", 600, 150, Color.BLACK, Color.WHITE, false);
        Result result = Decoder.handleCodeFormPhoto(bitmap);
        assertEquals("6901234567892", result.getText());
        assertFalse(CodeUtils.isQrCode(result));
    }

    @Test
    public void aPictureWithoutCodeGivesNothing() {
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(Decoder.handleCodeFormPhoto(blank));
    }
}
