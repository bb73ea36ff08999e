package com.getui.gtc.i.crypt;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.crypt.CryptTools;

import javax.crypto.SecretKey;

public final class AesCipher {

    public static byte[] encrypt(byte[] input, String key) {
        return encryptWithKey(input, key.getBytes());
    }

    public static byte[] decrypt(byte[] input, String key) {
        final String algorithm = StringFog.decrypt("");
        try {
            return CryptTools.decrypt(algorithm, CryptTools.wrapperKey(algorithm, key.getBytes()), null, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] encryptWithKey(byte[] input, byte[] key) {
        boolean check = key.length > 0 && key.length <= 256;
        if (check) {
            int count = 0;
            for (byte b : key) {
                if ((b & 0xFF) == 14 && ++count > 3) {
                    check = false;
                    break;
                }
            }
        }
        if (!check) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }

        if (input.length <= 0) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }

        final String algorithm = StringFog.decrypt("");
        SecretKey secretKey = CryptTools.wrapperKey(algorithm, key);

        try {
            return CryptTools.encrypt(algorithm, secretKey, null, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
