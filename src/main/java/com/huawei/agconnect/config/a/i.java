package com.huawei.agconnect.config.a;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.app.StringFog;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

class i extends h {
    private final Map<String, String> a = new HashMap<>();

    private SecretKey c;

    private final Object b = new Object();

    private boolean d = true;

    i(Context context, String configXml) {
        super(context, configXml);
        try {
            String b0stPart1 = a(StringFog.decrypt(""));
            String b0stPart2 = a(StringFog.decrypt(""));
            String b0stPart3 = a(StringFog.decrypt(""));
            String b0stPart4 = a(StringFog.decrypt(""));
            if (b0stPart1 != null && b0stPart2 != null && b0stPart3 != null && b0stPart4 != null) {
                c = g.a(e.a(b0stPart1), e.a(b0stPart2), e.a(b0stPart3), e.a(b0stPart4));
            } else {
                d = false;
            }
        } catch (NoSuchAlgorithmException | InvalidKeySpecException nsae) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
            c = null;
        }
    }

    private String a(String key) {
        return super.a(key, null);
    }

    private static byte[] a(SecretKey secretKey, byte[] encryptedData) throws GeneralSecurityException {
        if (secretKey == null || encryptedData == null) {
            throw new NullPointerException(StringFog.decrypt(""));
        }

        // Bytes 1..16 hold the IV; the cipher text follows them.
        byte[] iv = Arrays.copyOfRange(encryptedData, 1, 17);
        Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

        return cipher.doFinal(encryptedData, iv.length + 1, encryptedData.length - iv.length - 1);

    }

    @Override
    public String a(String key, String defValue) {
        if (!d) {
            String rawValue = a(key);
            return rawValue != null ? rawValue : defValue;
        }
        if (c == null) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
            return defValue;
        }
        synchronized (b) {
            String rst = a.get(key);
            if (rst != null) {
                return rst;
            }
            String encryptValue = a(key);
            if (encryptValue == null) {
                return defValue;
            }
            try {
                rst = new String(a(c, e.a(encryptValue)), StringFog.decrypt(""));
                a.put(key, rst);
                return rst;
            } catch (GeneralSecurityException | UnsupportedEncodingException gse) {
                Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
            }
        }
        return defValue;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + c.hashCode() + StringFog.decrypt("") + d + "}";
    }
}
