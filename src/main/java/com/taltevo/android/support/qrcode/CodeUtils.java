package com.taltevo.android.support.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CodeUtils {

    private CodeUtils() {
    }

    /** Whether a decoded code is a QR code (rather than a bar code). */
    public static boolean isQrCode(Result result) {
        return result != null && result.getBarcodeFormat() == BarcodeFormat.QR_CODE;
    }
}
