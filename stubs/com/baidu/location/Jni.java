// Stand-in for the Baidu location SDK's native library (no native code here): no key, plain Base64, coordinates unchanged.
package com.baidu.location;

import android.util.Base64;

public class Jni {
    /** The AES key and IV of the native library; there is none. */
    public static String getldkaiv() {
        return null;
    }

    public static String encode(String str) {
        if (str == null) {
            return null;
        }
        return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
    }

    /** Returns {longitude, latitude} in the wanted coordinate system; without the native tables they stay as given. */
    public static double[] coorEncrypt(double longitude, double latitude, String coorType) {
        return new double[]{longitude, latitude};
    }
}
