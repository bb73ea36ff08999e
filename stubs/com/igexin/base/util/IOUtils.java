// Stand-in for the Getui push SDK's quiet close.
package com.igexin.base.util;

import java.io.Closeable;

public class IOUtils {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
