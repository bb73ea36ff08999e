// Stand-in for Getui GTC's IO helpers (quiet close, Base64 encoding).
package com.getui.gtc.base.util.io;

import android.util.Base64;

import java.io.Closeable;

public class IOUtils {
    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Base64 of the bytes with the given android.util.Base64 flags. */
    public static byte[] encode(byte[] data, int flags) {
        return Base64.encode(data, flags);
    }
}
