package com.huawei.agconnect.config.support;

import com.taltevo.android.app.StringFog;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class g {

    public static SecretKey a(byte[] key1, byte[] key2, byte[] key3, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {

        if (key1.length != 16 || key2.length != 16 || key3.length != 16) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }

        byte[] mixed = a(key1, key2, key3);
        String rawKey = e.a(mixed);

        SecretKeyFactory factory = SecretKeyFactory.getInstance(StringFog.decrypt(""));
        KeySpec keySpec = new PBEKeySpec(rawKey.toCharArray(), salt, 5000, 128);
        SecretKey secretKey = factory.generateSecret(keySpec);

        return new SecretKeySpec(secretKey.getEncoded(), StringFog.decrypt(""));
    }

    // shifts every byte in place: left for negative n, right otherwise
    private static byte[] a(byte[] data, int n) {
        if (data == null) {
            throw new NullPointerException(StringFog.decrypt(""));
        }
        for (int i = 0; i < data.length; i++) {
            if (n < 0) {
                data[i] = (byte) (data[i] << -n);
            } else {
                data[i] = (byte) (data[i] >> n);
            }
        }
        return data;
    }

    private static byte[] a(byte[] data1, byte[] data2) {
        if (data1 == null || data2 == null) {
            throw new NullPointerException(StringFog.decrypt(""));
        }

        if (data1.length != data2.length) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }

        int len = data1.length;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) (data1[i] ^ data2[i]);
        }
        return result;
    }

    public static byte[] a(byte[] key1, byte[] key2, byte[] key3) {
        byte[] shifted = a(key1, -4);
        byte[] combined = a(a(shifted, key2), 6);
        return a(combined, key3);
    }
}
