/*
 * Wraps one symmetric cipher whose key and IV come from Jni.getldkaiv(). The constructor splits
 * that string into exactly two parts, a(String) encrypts text to Base64, and b(String) decodes and
 * decrypts it. Both return null when no key was loaded or when any step throws, and b() reports
 * beforehand whether a key exists.
 */
package com.baidu.location.b;

import android.util.Base64;

import com.baidu.location.Jni;
import com.taltevo.android.app.StringFog;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class m {
    /**
     * Index 0 supplies the key bytes and index 1 the IV bytes.
     */
    private String[] keyAndIv;
    /**
     * True only when the native string held the separator and splitting gave exactly two parts.
     */
    private boolean hasKey;

    /**
     * Holder class: the singleton and its key loading are created on the first call to m.a().
     */
    private static class a {
        private static m a = new m();
    }

    public static m a() {
        return a.a;
    }

    private m() {
        this.hasKey = false;
        this.keyAndIv = null;
        try {
            // key and IV come from the native library as two separated parts
            String keyStr = Jni.getldkaiv();
            // String.split treats its argument as a regular expression; any count of parts other
            // than two leaves hasKey false.
            if (keyStr !=null && keyStr.contains(StringFog.decrypt(""))) {
                this.keyAndIv = keyStr.split(StringFog.decrypt(""));
                if (this.keyAndIv != null && this.keyAndIv.length == 2) {
                    this.hasKey = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts with a new Cipher on each call; synchronized, so calls never overlap. Returns null
     * without a key or on any failure, including a null input.
     */
    public synchronized String a(String str) {
        String result;
        if (!this.hasKey) {
            result = null;
        } else {
            try {
                byte[] iv = this.keyAndIv[1].getBytes(StringFog.decrypt(""));
                SecretKeySpec keySpec = new SecretKeySpec(this.keyAndIv[0].getBytes(StringFog.decrypt("")), StringFog.decrypt(""));
                AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
                Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, paramSpec);
                // Base64.DEFAULT output is wrapped with line breaks, which the DEFAULT decoding in
                // b(String) accepts.
                String encoded = Base64.encodeToString(cipher.doFinal(str.getBytes()), Base64.DEFAULT);
                return encoded;
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * Reverses a(String) with the same key and IV; bad Base64, bad padding or a wrong key makes it
     * return null rather than throw.
     */
    public synchronized String b(String str) {
        String result;
        if (!this.hasKey) {
            result = null;
        } else {
            try {
                byte[] iv = this.keyAndIv[1].getBytes(StringFog.decrypt(""));
                SecretKeySpec keySpec = new SecretKeySpec(this.keyAndIv[0].getBytes(StringFog.decrypt("")), StringFog.decrypt(""));
                AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
                Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, paramSpec);
                String decrypted = new String(cipher.doFinal(Base64.decode(str, Base64.DEFAULT)), StringFog.decrypt(""));
                return decrypted;
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * Lets callers tell a missing key apart from an input that failed to encrypt or decrypt.
     */
    public boolean b() {
        return this.hasKey;
    }
}
