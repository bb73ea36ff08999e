package com.igexin.push.check;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.taltevo.android.app.StringFog;
import com.igexin.base.util.IOUtils;
import com.igexin.lib.common.crypto.Codec;
import com.igexin.util.log.PushLogger;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.lib.text.TextEncoder;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.PushHelper;
import com.igexin.push.core.settings.FileKeyValueStore;
import com.igexin.push.task.Task;
import com.igexin.sdk.main.SdkInitSwitch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class FileStore {
    private static final Object LOCK = new Object();
    private static final String RESERVED_NAME = StringFog.decrypt("");
    private static final String RESERVED_TAG = StringFog.decrypt("");
    private static String lastEntry = "";

    public static void saveConfigFile() {
        FileOutputStream fos = null;
        try {
            File file = new File(PushConfig.dataFilePath);
            if (!file.exists() && !file.createNewFile()) {
                PushLogger.log(StringFog.decrypt("") + file.toString() + StringFog.decrypt(""));
                return;
            }
            fos = new FileOutputStream(PushConfig.dataFilePath);
            String record = StringFog.decrypt("") + PushConfig.recordTag + PushConfig.recordSerial + StringFog.decrypt("") + PushConfig.clientId + StringFog.decrypt("") + PushConfig.appId + StringFog.decrypt("");
            PushHelper.PushCounter.getInstance();
            fos.write(Codec.encrypt((record + PushHelper.getStatusInfo(PushConfig.appContext)).getBytes(), PushConfig.cryptKey));
        } catch (Exception e) {
            PushLogger.log(StringFog.decrypt("") + e.toString());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static void writeBytes(byte[] data, String path, boolean append) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(path), append);
            fos.write(data);
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static void saveEncodedKey() {
        byte[] origin = PushConfig.appId.getBytes();
        byte[] save = new byte[origin.length];
        for (int i = 0; i < origin.length; i++) {
            save[i] = (byte) (origin[i] ^ PushConfig.xorKey[i]);
        }
        FileKeyValueStore.getInstance().putValue(StringFog.decrypt(""), Base64.encodeToString(save, 0));
    }

    public static byte[] readBytes(String path) {
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        if (!new File(path).exists()) {
            PushLogger.log(StringFog.decrypt("") + path + StringFog.decrypt(""));
            return null;
        }
        byte[] b = new byte[1024];
        byte[] result = null;
        try {
            fis = new FileInputStream(path);
            bos = new ByteArrayOutputStream();
            while (true) {
                int len = fis.read(b);
                if (len == -1) {
                    break;
                }
                bos.write(b, 0, len);
            }
            result = bos.toByteArray();
        } catch (Exception e) {
            PushLogger.log(StringFog.decrypt("") + e.toString());
        } finally {
            IOUtils.close(fis);
            IOUtils.close(bos);
        }
        return result;
    }

    public static String readSavedAppId() {
        String result = null;
        try {
            byte[] b = readBytes(PushConfig.dataFilePath);
            if (b == null) {
                PushLogger.log(StringFog.decrypt(""));
                return null;
            }
            String[] s = new String(Codec.decrypt(b, PushConfig.cryptKey)).split(StringFog.decrypt(""));
            if (s.length > 2) {
                String value = s[2];
                if (value == null || !value.equals(StringFog.decrypt(""))) {
                    result = value;
                }
            }
        } catch (Exception e) {
        }
        PushLogger.log(StringFog.decrypt("") + String.valueOf(result));
        return result;
    }

    public static List<JSONObject> readPackageRecords(String externalFileDir) {
        List<JSONObject> arrayList = new ArrayList<>();
        try {
            File path = new File(externalFileDir);
            if (!path.exists()) {
                return null;
            }
            File[] files = path.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File fileIter = files[i];
                    if (fileIter != null && fileIter.isFile() && fileIter.getName().indexOf(StringFog.decrypt("")) > 0 && !fileIter.getName().equals(StringFog.decrypt("")) && !fileIter.getName().equals(StringFog.decrypt("")) && !fileIter.getName().equals(StringFog.decrypt("")) && !fileIter.getName().equals(StringFog.decrypt(""))) {
                        fileIter.getName();
                        String pkgName = fileIter.getName().substring(0, fileIter.getName().length() - 3);
                        if (isPackageInstalled(pkgName) && !PushConfig.appContext.getPackageName().equals(pkgName)) {
                            byte[] b2 = new byte[1024];
                            byte[] b;
                            FileInputStream fis = null;
                            ByteArrayOutputStream bos = null;
                            try {
                                fis = new FileInputStream(fileIter);
                                bos = new ByteArrayOutputStream();
                                while (true) {
                                    int len = fis.read(b2);
                                    if (len == -1) {
                                        break;
                                    }
                                    bos.write(b2, 0, len);
                                }
                                b = bos.toByteArray();
                            } catch (Exception e) {
                                PushLogger.log(StringFog.decrypt("") + pkgName + StringFog.decrypt("") + e.toString());
                                b = null;
                            } finally {
                                if (fis != null) {
                                    fis.close();
                                }
                                if (bos != null) {
                                    bos.close();
                                }
                            }
                            if (b == null) {
                                PushLogger.log(StringFog.decrypt("") + pkgName + StringFog.decrypt(""));
                            } else {
                                String[] s = new String(Codec.decrypt(b, PushConfig.cryptKey)).split(StringFog.decrypt(""));
                                if (s.length > 2) {
                                    try {
                                        JSONObject obj = new JSONObject();
                                        obj.put(StringFog.decrypt(""), s[2]);
                                        obj.put(StringFog.decrypt(""), s[1]);
                                        arrayList.add(obj);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return arrayList;
        } catch (Throwable th) {
            return null;
        }
    }

    private static boolean isPackageInstalled(String packageName) {
        boolean installed = true;
        try {
            PushConfig.appContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    public static boolean canWriteStorage() {
        try {
            File file = new File(StringFog.decrypt(""));
            if (!file.exists()) {
                file.createNewFile();
            }
            file.delete();
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public static void clearFile() {
        appendEntry(PushConfig.appContext, "");
    }

    public static void scheduleSync(Context context) {
        if (!com.igexin.push.config.PushConfig.syncEnabled) {
            PushLogger.log(StringFog.decrypt(""));
            return;
        }
        long now = System.currentTimeMillis();
        if (now - PushConfig.lastSyncTime < 1000) {
            PushLogger.log(StringFog.decrypt(""));
            return;
        }
        PushConfig.lastSyncTime = now;
        if (PushConfig.initialized.get()) {
            TaskExecutor.getInstance().execute(new Task() {
                @Override
                public final void runTask() {
                    FileStore.appendEntry(context, String.valueOf(now));
                }
            }, false, true);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public final void run() {
                FileStore.appendEntry(context, String.valueOf(now));
            }
        }).start();
    }

    private static void appendEntry(Context context, String entry) {
        if (context != null && entry != null) {
            String logPath = context.getFilesDir().getPath() + StringFog.decrypt("");
            synchronized (LOCK) {
                // An empty entry truncates the file, anything else is appended
                if (entry.length() == 0) {
                    writeBytes(entry.getBytes(), logPath, false);
                    return;
                }
                writeBytes((entry + StringFog.decrypt("")).getBytes(), logPath, true);
            }
        }
    }

    public static String readHistory() {
        String logPath = PushConfig.appContext.getFilesDir().getPath() + StringFog.decrypt("");
        try {
            byte[] b;
            synchronized (LOCK) {
                b = readBytes(logPath);
            }
            if (b == null) {
                return null;
            }
            String content = new String(b);
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            String[] entries = (content.endsWith(StringFog.decrypt("")) ? content.substring(0, content.length() - 1) : content).split(StringFog.decrypt(""));
            // Too many entries with the oldest older than a week: start over
            if (entries.length > 300 && System.currentTimeMillis() - Long.parseLong(entries[0]) > 604800000L) {
                clearFile();
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (String entry : entries) {
                Date date = new Date(Long.parseLong(entry));
                String time = new SimpleDateFormat(StringFog.decrypt(""), Locale.getDefault()).format(date);
                builder.append(new SimpleDateFormat(StringFog.decrypt(""), Locale.getDefault()).format(new Date()) + StringFog.decrypt("") + PushConfig.appId + StringFog.decrypt("") + PushConfig.clientId + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("") + time);
                builder.append("\n");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        } catch (Throwable th) {
            PushLogger.log(StringFog.decrypt("") + th.toString());
            clearFile();
            return null;
        }
    }

    public static String readRecord(String packageName) {
        String result = null;
        String value;
        try {
            byte[] b = readBytes(StringFog.decrypt("") + packageName + StringFog.decrypt(""));
            if (b == null) {
                return null;
            }
            List<String> keys = new ArrayList<>();
            String defaultKey = TextEncoder.encode(StringFog.decrypt(""));
            String emptyKey = TextEncoder.encode("");
            if (defaultKey != null && (defaultKey.equals(PushConfig.cryptKey) || PushConfig.cryptKey.equals(emptyKey)) && !TextUtils.isEmpty(PushConfig.keySeed)) {
                keys.add(TextEncoder.encode(PushConfig.keySeed));
            }
            keys.add(PushConfig.cryptKey);
            keys.add(emptyKey);
            keys.add(TextEncoder.encode(StringFog.decrypt("")));
            keys.add(defaultKey);
            String deviceKey = DeviceInfo.getDeviceKey();
            if (!TextUtils.isEmpty(deviceKey)) {
                keys.add(TextEncoder.encode(deviceKey));
            }
            String pattern = StringFog.decrypt("");
            String[] fields = null;
            // Try each candidate key until the decrypted text has the expected layout
            for (String key : keys) {
                String text = new String(Codec.decrypt(b, key));
                if (Pattern.matches(pattern, text)) {
                    fields = text.split(StringFog.decrypt(""));
                    break;
                }
            }
            if (fields == null || fields.length <= 3) {
                return result;
            }
            value = fields[3];
        } catch (Exception e) {
            return result;
        }
        if (value != null && value.equals(StringFog.decrypt(""))) {
            return result;
        }
        result = value;
        return result;
    }

    public static void saveCachedData() {
        if (PushConfig.cachedData == null) {
            return;
        }
        PushLogger.log(StringFog.decrypt("") + PushConfig.cacheFilePath);
        FileOutputStream fos = null;
        ReentrantReadWriteLock.WriteLock wl = new ReentrantReadWriteLock().writeLock();
        try {
            if (wl.tryLock()) {
                File f = new File(PushConfig.cacheFilePath);
                if (!f.exists() && !f.createNewFile()) {
                    PushLogger.log(StringFog.decrypt("") + f.toString() + StringFog.decrypt(""));
                    return;
                }
                fos = new FileOutputStream(PushConfig.cacheFilePath);
                byte[] bytes = PushConfig.cachedData.getBytes(StringFog.decrypt(""));
                new String(bytes, StringFog.decrypt(""));
                fos.write(bytes);
            }
        } catch (Exception e) {
            PushLogger.log(StringFog.decrypt("") + e.toString());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            wl.unlock();
        }
    }

    public static String readCachedString() {
        String result = null;
        try {
            String str = PushConfig.cacheFilePath;
            PushLogger.log(StringFog.decrypt("") + PushConfig.cacheFilePath);
            byte[] b = readBytes(PushConfig.cacheFilePath);
            if (b == null) {
                PushLogger.log(StringFog.decrypt(""));
            } else {
                result = new String(b, StringFog.decrypt(""));
                PushLogger.log(StringFog.decrypt("") + result);
            }
        } catch (Exception e) {
            PushLogger.log(StringFog.decrypt("") + e.toString());
        }
        return result;
    }

    public static String getExternalDirPath(Context context) {
        return context.getExternalFilesDir(StringFog.decrypt("")) + StringFog.decrypt("");
    }

    private static String formatEntry(String time) {
        return new SimpleDateFormat(StringFog.decrypt(""), Locale.getDefault()).format(new Date()) + StringFog.decrypt("") + PushConfig.appId + StringFog.decrypt("") + PushConfig.clientId + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("") + time;
    }

    private static String readFieldOne(String path) {
        String field = "";
        try {
            byte[] b = readBytes(path);
            if (b == null) {
                PushLogger.log(StringFog.decrypt(""));
                return null;
            }
            String[] result = new String(Codec.decrypt(b, PushConfig.cryptKey)).split(StringFog.decrypt(""));
            if (result.length > 2) {
                field = result[1];
                if (field != null && field.equals(StringFog.decrypt(""))) {
                    field = null;
                }
            }
        } catch (Exception e) {
        }
        PushLogger.log(StringFog.decrypt("") + String.valueOf(field));
        return field;
    }

    public static boolean shouldSkipSync(Context context) {
        return !FileKeyValueStore.getInstance().getBoolean(StringFog.decrypt(""), new boolean[0])
                && !new SdkInitSwitch(context).isSwitchOn();
    }

    private static String readVersionField(String fileName) {
        return readFieldOne(fileName);
    }

    public static long readStoredLong() {
        long value = 0;
        String fileName = PushConfig.dataFilePath;
        try {
            byte[] b = readBytes(PushConfig.dataFilePath);
            if (b == null) {
                PushLogger.log(StringFog.decrypt(""));
                return 0;
            }
            String v = new String(Codec.decrypt(b, PushConfig.cryptKey));
            int index = v.contains(StringFog.decrypt("")) ? 7 : 20;
            String str = v.substring(index);
            int pos = str.indexOf(StringFog.decrypt(""));
            if (pos >= 0) {
                str = str.substring(0, pos);
            }
            long parseLong = Long.parseLong(str);
            if (parseLong != 0) {
                value = parseLong;
            }
        } catch (Exception e) {
            PushLogger.log(StringFog.decrypt("") + e.toString());
        }
        PushLogger.log(StringFog.decrypt("") + String.valueOf(value));
        return value;
    }
}
