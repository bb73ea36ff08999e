// Stand-in for the Getui push SDK's Base64 text decoding (the default when it cannot be decoded).
package com.igexin.util.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class TextEncoder {
    public static String decode(String text, String defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    private TextEncoder() {
    }
}
