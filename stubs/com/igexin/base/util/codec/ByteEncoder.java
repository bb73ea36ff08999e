// Stand-in for the Getui push SDK's Base64 encoding.
package com.igexin.base.util.codec;

import android.util.Base64;

public final class ByteEncoder {
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    private ByteEncoder() {
    }
}
