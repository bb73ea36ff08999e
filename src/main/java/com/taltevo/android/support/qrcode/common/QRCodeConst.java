package com.taltevo.android.support.qrcode.common;

import com.taltevo.rest.qrcode.QRCodeSource;

/**
 * Where the scan that is about to start was opened from (set before opening the scanner).
 */
public class QRCodeConst {

    public static QRCodeSource mQrCodeSource;

    private QRCodeConst() {
    }
}
