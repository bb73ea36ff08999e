package com.getui.gtc.i.file;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.i.log.LogUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileUtils {

    public static String md5File(String s) {
        String text = StringFog.decrypt("");

        File file = new File(s);
        try {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance(StringFog.decrypt(""));
            } catch (NoSuchAlgorithmException e) {
                LogUtils.fileLog(e);
                return text;
            }
            if (messageDigest != null) {
                FileInputStream in = new FileInputStream(file);
                byte[] buffer = new byte[10240];
                int len = 0;
                while ((len = in.read(buffer)) > 0) {
                    if (len < 10240) {
                        byte[] bufferResetLen = new byte[len];
                        System.arraycopy(buffer, 0, bufferResetLen, 0, len);
                        messageDigest.update(bufferResetLen);
                    } else {
                        messageDigest.update(buffer);
                    }
                }
                byte[] digest = messageDigest.digest();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    stringBuilder.append(String.format(StringFog.decrypt(""), digest[i]));
                }
                text = stringBuilder.toString();
                in.close();
            }
        } catch (Exception e) {
            LogUtils.fileLog(e);
        }
        return text;
    }

    public static void deleteRecursively(File file) {
        try {
            if (file.isFile()) {
                file.delete();
                return;
            }

            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                if (childFiles == null || childFiles.length == 0) {
                    file.delete();
                    return;
                }

                for (int i = 0; i < childFiles.length; i++) {
                    deleteRecursively(childFiles[i]);
                }
                file.delete();
            }
        } catch (Throwable e) {
            LogUtils.error(e);
        }
    }

    public static void deleteFilesWithPrefix(String s, final String prefix) {
        File directory = new File(s);
        if (!directory.isDirectory()) {
            return;
        }

        File[] files = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory() || file.getName().startsWith(prefix);
            }
        });
        if (files == null || files.length <= 0) {
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                deleteFilesWithPrefix(file.getAbsolutePath(), prefix);
            } else {
                file.delete();
            }
        }
    }
}
