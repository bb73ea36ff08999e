package com.getui.gtc.i.crypt;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.util.io.IOUtils;
import com.getui.gtc.common.cipher.PayloadCipher;
import com.getui.gtc.i.file.FileUtils;
import com.getui.gtc.i.log.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;

public class CryptHelper {

    public static String md5Hex(String s) {
        byte[] source = s.getBytes();
        char hChars[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        String result = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance(StringFog.decrypt("FzFa"));
            md5.update(source);

            byte[] bytes = md5.digest();

            int index = 0;

            char chars[] = new char[16 * 2];
            char c;
            for (int i = 0; i < 16; i++) {
                byte b = bytes[i];

                c = hChars[b >>> 4 & 0xf];

                chars[index++] = c;

                c = hChars[b & 0xf];

                chars[index++] = c;
            }

            result = new String(chars);
        } catch (Throwable ignored) {
        }

        return result;
    }

    public static void encryptFile(File from, File to, String key) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(from);

            fos = new FileOutputStream(to);
            bos = new BufferedOutputStream(fos);

            byte[] buffer = new byte[1024];

            int length;
            while ((length = fis.read(buffer)) != -1) {
                byte[] readBytes = new byte[length];

                System.arraycopy(buffer, 0, readBytes, 0, length);

                byte[] encryptedBytes = AesCipher.encrypt(readBytes, key);

                bos.write(encryptedBytes);
            }

            bos.flush();
        } catch (Exception e) {
            LogUtils.error(e);
            FileUtils.deleteRecursively(to);
        } finally {
            IOUtils.safeClose(fis);
            IOUtils.safeClose(bos);
            IOUtils.safeClose(fos);
        }
    }

    public static byte[] encryptPayload(byte[] output) {
        if (output == null) {
            return null;
        }

        byte[] rawEncryptedBytes = PayloadCipher.encrypt(output);
        if (rawEncryptedBytes != null) {
            String identifier = CryptHelper.md5Hex(String.valueOf(System.currentTimeMillis()));
            byte[] encryptedBytes = new byte[rawEncryptedBytes.length + 16];

            assert identifier != null;
            byte[] prefix = identifier.substring(0, 8).getBytes();
            byte[] suffix = identifier.substring(24, 32).getBytes();

            System.arraycopy(prefix, 0, encryptedBytes, 0, 8);
            System.arraycopy(rawEncryptedBytes, 0, encryptedBytes, 8, rawEncryptedBytes.length);
            System.arraycopy(suffix, 0, encryptedBytes, 8 + rawEncryptedBytes.length, 8);

            return encryptedBytes;
        } else {
            return null;
        }
    }

    public static byte[] decryptPayload(byte[] input) {
        if (input == null || input.length < 16) {
            return null;
        }

        byte[] rawEncryptedBytes = new byte[input.length - 16];
        System.arraycopy(input, 8, rawEncryptedBytes, 0, input.length - 16);

        return PayloadCipher.decrypt(rawEncryptedBytes);
    }
}
