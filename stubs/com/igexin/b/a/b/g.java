// Stand-in for the Getui push SDK's small helpers: URL parts, quiet close, gzip, Base64.
package com.igexin.b.a.b;

import android.util.Base64;

import com.igexin.base.common.io.ByteUtils;

import java.io.Closeable;

public final class g {
    /** {scheme, host, port, path, file, query} */
    public static String[] a(String url) {
        return ByteUtils.parseUrl(url);
    }

    public static void a(Closeable closeable) {
        ByteUtils.closeQuietly(closeable);
    }

    /** gzip of the bytes */
    public static byte[] a(byte[] data) {
        return ByteUtils.gzip(data);
    }

    /** Base64 of the bytes */
    public static byte[] c(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
