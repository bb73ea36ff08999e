// Stand-in for the Getui push SDK's native security library (not loadable here: loadSuccess is false, every call answers null).
package com.igexin.push.extension.mod;

public final class SecurityUtils {
    public static boolean loadSuccess = false;
    public static String errorMsg = "native security library not available";

    public static byte[] a() {
        return null;
    }

    public static byte[] e() {
        return null;
    }

    public static byte[] j() {
        return null;
    }

    public static byte[] k() {
        return null;
    }

    public static byte[] d(byte[] data) {
        return null;
    }

    public static byte[] h(byte[] data) {
        return null;
    }

    public static byte[] i(byte[] data) {
        return null;
    }

    public static byte[] l(byte[] data, byte[] env) {
        return null;
    }

    public static byte[] m(byte[] pkg, byte[] cid) {
        return null;
    }

    public static byte[] b(byte[] iv, byte[] data, byte[] key) {
        return null;
    }

    public static byte[] c(byte[] iv, byte[] data, byte[] key) {
        return null;
    }

    public static byte[] f(byte[] key, byte[] data, byte[] sub) {
        return null;
    }

    public static byte[] g(byte[] key, byte[] data, byte[] sub) {
        return null;
    }

    private SecurityUtils() {
    }
}
