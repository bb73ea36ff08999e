package com.baidu.location.b;

import android.util.Base64;

import com.baidu.location.Jni;
import com.taltevo.android.app.StringFog;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class m {
    private String[] b;
    private boolean a_4;

    private static class a {
        private static m a = new m();
    }

    public static m a() {
        return a.a;
    }

    private m() {
        this.a_4 = false;
        this.b = null;
        try {
            // key and IV come from the native library as two separated parts
            String keyStr = Jni.getldkaiv();
            if (keyStr !=null && keyStr.contains(StringFog.decrypt(""))) {
                this.b = keyStr.split(StringFog.decrypt(""));
                if (this.b != null && this.b.length == 2) {
                    this.a_4 = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized String a(String str) {
        String result;
        if (!this.a_4) {
            result = null;
        } else {
            try {
                byte[] iv = this.b[1].getBytes(StringFog.decrypt(""));
                SecretKeySpec keySpec = new SecretKeySpec(this.b[0].getBytes(StringFog.decrypt("")), StringFog.decrypt(""));
                AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
                Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, paramSpec);
                String encoded = Base64.encodeToString(cipher.doFinal(str.getBytes()), Base64.DEFAULT);
                return encoded;
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public synchronized String b(String str) {
        String result;
        if (!this.a_4) {
            result = null;
        } else {
            try {
                byte[] iv = this.b[1].getBytes(StringFog.decrypt(""));
                SecretKeySpec keySpec = new SecretKeySpec(this.b[0].getBytes(StringFog.decrypt("")), StringFog.decrypt(""));
                AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
                Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
                cipher.init(2, keySpec, paramSpec);
                String decrypted = new String(cipher.doFinal(Base64.decode(str, Base64.DEFAULT)), StringFog.decrypt(""));
                return decrypted;
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public boolean b() {
        return this.a_4;
    }
}
