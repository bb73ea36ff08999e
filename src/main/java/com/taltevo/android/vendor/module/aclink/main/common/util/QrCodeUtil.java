package com.taltevo.android.vendor.module.aclink.main.common.util;

/**
 * The texts the door readers scan, built from the key the server issued. A flap-door code carries
 * its expiry so the reader can refuse an old screenshot; the Weigen code carries the server time
 * the key was made at and its expiry.
 */
public class QrCodeUtil {

    private static final String SEPARATOR = ".";

    public static String createZlQrCode(String key) {
        return key == null ? "" : key;
    }

    /** The key with its expiry (milliseconds) appended. */
    public static String createZlQrCodeForFlapDoor(String key, long expiration) {
        return createZlQrCode(key) + SEPARATOR + expiration;
    }

    /** As {@link #createZlQrCodeForFlapDoor}, with the server time of the key in between. */
    public static String createZlQrCodeForFlapDoorNew(String key, Long currentTime, long expiration) {
        return createZlQrCode(key) + SEPARATOR + (currentTime == null ? 0L : currentTime) + SEPARATOR + expiration;
    }

    public static String createWeiGenV2QrCode(String code, Long currentTime, Long expiration) {
        return "WG" + SEPARATOR + code + SEPARATOR + (currentTime == null ? 0L : currentTime)
                + SEPARATOR + (expiration == null ? 0L : expiration);
    }
}
