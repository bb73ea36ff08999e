// Stand-in for the Getui push SDK's request body packing (gzip).
package com.igexin.base.data;

import com.igexin.base.common.io.ByteUtils;

public final class TextEncoder {
    public static byte[] encode(byte[] data) {
        return ByteUtils.gzip(data);
    }

    private TextEncoder() {
    }
}
