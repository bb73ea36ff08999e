package com.taltevo.android.vendor.module.aclink.main.common;

/** Which QR door-key screen the QR tab shows. */
public class AclinkQrDisplayType {
    /** The app's own QR keys (QR code list and gallery). */
    public static final int QR_DISPLAY_ZUOLIN = 0;
    /** The Lingling door system's QR keys. */
    public static final int QR_DISPLAY_LINGLING = 1;
}
