// Stand-in for Huawei's service-verify kit digest helper: bytes to hex.
package com.huawei.appgallery.serviceverifykit.d;

public class DigestUtils {
    public static String toHex(byte[] bytes, boolean upperCase) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
