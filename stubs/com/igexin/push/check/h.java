// Stand-in for the Getui push SDK's request signing helpers (HMAC-SHA1 signature, AES body crypt, app key header).
package com.igexin.push.check;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class h {
    /** Whether the device may connect at all. */
    public static boolean a() {
        return !com.igexin.push.core.e_2.n_2;
    }

    /** The client's key for signing, as bytes of its Base64 text. */
    public static byte[] c() {
        String key = com.igexin.push.core.e_2.B == null ? "" : com.igexin.push.core.e_2.B;
        return Base64.encode(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The app id header. */
    public static String f() {
        return com.igexin.push.core.e_2.d == null ? "" : com.igexin.push.core.e_2.d;
    }

    /** The 16-byte key from a text (MD5). */
    public static byte[] c(byte[] seed) {
        try {
            return MessageDigest.getInstance("MD5").digest(seed);
        } catch (Exception e) {
            return Arrays.copyOf(seed, 16);
        }
    }

    /** The signature of a body at a time: hex HMAC-SHA1 keyed by the time. */
    public static String a(String timestamp, byte[] body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(timestamp.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] sig = mac.doFinal(body == null ? new byte[0] : body);
            StringBuilder sb = new StringBuilder();
            for (byte b : sig) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** AES/CBC encryption with the key (its first 16 bytes are the IV too). */
    public static byte[] a(byte[] data, byte[] key) {
        return crypt(Cipher.ENCRYPT_MODE, data, key);
    }

    /** AES/CBC decryption with the key. */
    public static byte[] b(byte[] data, byte[] key) {
        return crypt(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] crypt(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] k = Arrays.copyOf(key, 16);
            cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
