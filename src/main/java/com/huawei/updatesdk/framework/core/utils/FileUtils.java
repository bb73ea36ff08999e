package com.huawei.updatesdk.framework.core.utils;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.framework.core.log.base.printer.SdkLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class FileUtils {

    public static String computeFileDigest(String fileName, String algorithm) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        MessageDigest messageDigest = null;
        String result = null;
        FileInputStream fileInputStream = null;
        try {
            messageDigest = MessageDigest.getInstance(algorithm);
            fileInputStream = new FileInputStream(fileName);
            byte[] buffer = new byte[1024];
            int len = -1;
            long total = 0;
            while ((len = fileInputStream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, len);
                total += len;
            }

            // An empty file yields no digest.
            byte[] digest = null;
            if (0 < total) {
                digest = messageDigest.digest();
            }

            if (digest != null) {
                result = HexUtils.toHexString(digest);
            }

        } catch (NoSuchAlgorithmException e) {
            SdkLog.logThrowable(StringFog.decrypt(""),StringFog.decrypt(""),e);
        } catch (FileNotFoundException e) {
            SdkLog.logThrowable(StringFog.decrypt(""),StringFog.decrypt(""),e);
        } catch (IOException e) {
            SdkLog.logThrowable(StringFog.decrypt(""),StringFog.decrypt(""),e);
        } catch (IllegalArgumentException e) {
            SdkLog.logThrowable(StringFog.decrypt(""),StringFog.decrypt(""),e);
        } catch (IndexOutOfBoundsException e) {
            SdkLog.logThrowable(StringFog.decrypt(""),StringFog.decrypt(""),e);
        } finally {
            try {
                if (null != fileInputStream) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                SdkLog.log(StringFog.decrypt(""),StringFog.decrypt(""));
            }
        }
        return result;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if(closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            SdkLog.logThrowable(StringFog.decrypt(""),StringFog.decrypt(""),e);
        }

    }

    public static boolean deleteRecursively(File f) {
        if(f != null && f.exists()) {
            if(f.isFile()) {
                return f.delete();
            }

            File[] files = f.listFiles();
            if(files != null && files.length > 0) {
                File[] children = files;
                int count = files.length;

                for(int i = 0; i < count; ++i) {
                    File child = children[i];
                    deleteRecursively(child);
                }
            }

            return f.delete();
        } else {
            return true;
        }
    }
}
