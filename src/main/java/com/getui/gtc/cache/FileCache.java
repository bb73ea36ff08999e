package com.getui.gtc.cache;

import android.content.Context;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.i.crypt.CryptHelper;
import com.getui.gtc.i.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public final class FileCache {

    private static String getCacheFilePath(Context context) {
        if (context == null) {
            return null;
        }

        File cacheDir = new File(GtcProvider.getSdcardPath() +
                StringFog.decrypt(""));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir.getAbsolutePath() + File.separator + context.getPackageName() + StringFog.decrypt("");
    }

    public static String readCache(Context context) {
        String result = null;
        if (new File(getCacheFilePath(context)).exists()) {
            FileInputStream inputStream = null;
            ByteArrayOutputStream outputStream = null;
            try {
                inputStream = new FileInputStream(getCacheFilePath(context));
                outputStream = new ByteArrayOutputStream();
                byte[] bytes = new byte[1024];
                int len;
                while ((len = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, len);
                }
                byte[] data = outputStream.toByteArray();
                result = new String(CryptHelper.decryptPayload(data), StringFog.decrypt(""));
            } catch (Exception e) {
                LogUtils.fileLog(e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        LogUtils.fileLog(e);
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception e) {
                        LogUtils.fileLog(e);
                    }
                }
            }
        }
        return result;
    }
}
