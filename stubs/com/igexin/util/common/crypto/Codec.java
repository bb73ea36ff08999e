// Stand-in for the Getui push SDK's data cipher with a text key: RC4 (the project's base.util.a.Rc4); an empty key leaves the data as it is.
package com.igexin.util.common.crypto;

import java.nio.charset.StandardCharsets;

public final class Codec {
    public static byte[] encrypt(byte[] data, String key) {
        if (data == null || data.length == 0 || key == null || key.isEmpty()) {
            return data;
        }
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        if (k.length > 256) {
            k = java.util.Arrays.copyOf(k, 256);
        }
        return com.igexin.base.util.a.Rc4.crypt(data, k);
    }

    public static byte[] decrypt(byte[] data, String key) {
        return encrypt(data, key);
    }

    private Codec() {
    }
}
