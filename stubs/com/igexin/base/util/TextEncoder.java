// Stand-in for the Getui push SDK's text helpers (MD5 hash, new id, null-safe match).
package com.igexin.base.util;

import com.igexin.base.util.StringUtil;

import java.util.UUID;

public final class TextEncoder {
    public static String hash(String text) {
        return StringUtil.getMD5(text == null ? "" : text);
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private TextEncoder() {
    }
}
