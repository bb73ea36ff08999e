// Stand-in for Huawei HMS's Base64 codec (decoding over android.util.Base64).
package com.huawei.hms.support.log.common;

public class Base64 {
    public static byte[] decode(String str) {
        if (str == null) {
            return new byte[0];
        }
        try {
            return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
