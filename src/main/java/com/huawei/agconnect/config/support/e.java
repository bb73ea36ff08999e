package com.huawei.agconnect.config.support;

import com.taltevo.android.app.StringFog;

public class e {

    private static final char[] a = StringFog.decrypt("").toCharArray();

    public static String a(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(a[(b >> 4) & 15]);
            builder.append(a[b & 15]);
        }
        return builder.toString();
    }

    public static byte[] a(String hex) {
        return a(hex.toCharArray());
    }

    private static byte[] a(char[] chars) {
        if ((chars.length & 1) != 0) {
            throw new IllegalArgumentException(StringFog.decrypt(
                    ""));
        }
        byte[] out = new byte[(chars.length >> 1)];
        int i;
        int outIndex = 0;
        // each output byte is built from two hex digits
        for (i = 0; i < chars.length; i = (i + 1) + 1) {
            int digit = Character.digit(chars[i], 16);
            if (digit == -1) {
                throw new IllegalArgumentException(StringFog.decrypt(
                        "") + i);
            }
            int lowIndex = i + 1;
            int lowDigit = Character.digit(chars[lowIndex], 16);
            if (lowDigit == -1) {
                throw new IllegalArgumentException(StringFog.decrypt(
                        "") + lowIndex);
            }
            int nextIndex = outIndex + 1;
            out[outIndex] = (byte) (((digit << 4) | lowDigit) & 255);
            outIndex = nextIndex;
        }
        return out;
    }
}
