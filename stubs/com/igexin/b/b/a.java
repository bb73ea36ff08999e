// Stand-in for the Getui push SDK's local data cipher: RC4 (the project's base.util.a.Rc4) with this stand-in's own key; null-safe text.
package com.igexin.b.b;

import java.nio.charset.StandardCharsets;

public final class a {
    private static final byte[] KEY = "com.igexin.b.b.a".getBytes(StandardCharsets.UTF_8);

    /** Encrypts stored data. */
    public static byte[] b(byte[] data) {
        return data == null || data.length == 0 ? data : com.igexin.base.util.a.Rc4.crypt(data, KEY);
    }

    /** Decrypts stored data. */
    public static byte[] c(byte[] data) {
        return b(data);
    }

    /** The text, or the default when it is null. */
    public static String b(String text, String defaultValue) {
        return text == null ? defaultValue : text;
    }
}
