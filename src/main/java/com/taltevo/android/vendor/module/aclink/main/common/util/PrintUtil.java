package com.taltevo.android.vendor.module.aclink.main.common.util;

/** Formats bytes for the device information screens. */
public class PrintUtil {

    /** The bytes as upper-case hex pairs joined by the separator, e.g. "0A 1B". */
    public static String printArray(String separator, byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null) {
            return "";
        }
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
