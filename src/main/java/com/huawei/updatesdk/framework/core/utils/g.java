package com.huawei.updatesdk.framework.core.utils;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.IllegalFormatException;
import java.util.Locale;

public abstract class g {

    /**
     * Hashes the data with MessageDigest and returns the digest formatted byte by byte,
     * or null on failure.
     */
    public static String a(byte[] data) {
        String tmp;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringFog.decrypt(""));
            messageDigest.update(data);
            StringBuilder stringBuilder = new StringBuilder(256);
            for (byte digestElement : messageDigest.digest()) {
                tmp = String.format(Locale.ENGLISH, StringFog.decrypt(""), digestElement);

                stringBuilder.append(tmp);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException ex) {
            com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return null;
        } catch (IllegalFormatException ex) {
            com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return null;
        } catch (Exception ex) {
            com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return null;
        }
    }


    public static String e(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return a(str.getBytes(StringFog.decrypt("")));
        } catch (UnsupportedEncodingException e) {
            com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return null;
        }
    }

    public static String b(String str) {
        String res = e(str);
        if (res == null) {
            return null;
        }
        return res.toLowerCase(Locale.getDefault());
    }


    /**
     * Hex字符串转byte
     *
     * @param inHex
     *            待转换的Hex字符串
     * @return 转换后的byte
     */
    public static byte[] c(String inHex) {
        char[] chars = inHex.toCharArray();
        int length = chars.length / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int hight = Character.digit(chars[i * 2], 16);
            int low = Character.digit(chars[i * 2 + 1], 16);
            int value = hight << 4 | low;
            if (value > 127) {
                value -= 256;
            }
            result[i] = Byte.valueOf(String.valueOf(value));
        }
        return result;
    }

    public static boolean d(String s) {
        return s != null && s.trim().startsWith(StringFog.decrypt("")) && s.trim().endsWith(StringFog.decrypt(""));
    }

    /**
     * URL Encode处理.
     */
    public static String a(String origin) {
        String result = null;
        if (origin != null) {
            try {
                result = URLEncoder.encode(origin, StringFog.decrypt(""));
                result = result.replace(StringFog.decrypt(""),
                        StringFog.decrypt(""))
                        .replace(StringFog.decrypt(""), StringFog.decrypt("")).replace(StringFog.decrypt(""),
                                StringFog.decrypt(""));
            } catch (UnsupportedEncodingException e) {
                com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""),
                        StringFog.decrypt(""), e);
            }
        }
        return result;
    }
}
