package com.igexin.base.log;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.taltevo.android.app.StringFog;
import com.igexin.base.api.SharedPreferencesManager;
import com.igexin.base.util.IOUtils;
import com.igexin.base.util.StringUtil;
import com.igexin.base.util.crypto.KeyCipher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

final class LogFlusher implements Runnable {

    private static LogFlusher instance;
    final List<FileLogSink> sinks = new ArrayList<>();

    private LogFlusher() {
        ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);
        scheduledExecutor.scheduleWithFixedDelay(this, 5, 5, TimeUnit.SECONDS);
    }


    public static synchronized LogFlusher getInstance() {
        if (instance == null) {
            instance = new LogFlusher();
        }
        return instance;
    }

    private static boolean flush(FileLogSink sink) {
        File file;
        StringBuilder sb;
        RandomAccessFile raf;
        try {
            String path = sink.formatPath(sink.pathTemplate);
            file = new File(path);
            if (!file.exists()) {
                File dir = file.getParentFile();
                if (!dir.exists() && !dir.mkdirs()) {
                    return false;
                }
                if (!file.createNewFile()) {
                    return false;
                }
            }
            if (!file.isFile()) {
                return false;
            }

            List<String> lines = sink.lines;
            sb = new StringBuilder();
            while (lines.size() > 0) {
                sb.append(lines.remove(0)).append("\r\n");
            }
            if (sb.length() <= 0) {
                return true;
            }
            raf = new RandomAccessFile(file, StringFog.decrypt(""));
        } catch (Throwable e) {
            return false;
        }

        boolean flushed;
        FileLock fileLock = null;
        try {
            fileLock = raf.getChannel().lock();
            if (fileLock != null && fileLock.isValid())
            {
                String content = sb.toString();
                String key = sink.key;
                String md5 = StringUtil.getMD5(file.getAbsolutePath());

                String keyStoreStr = "";
                boolean isNewKey = false;
                byte[] keyBytes;
                JSONObject jsonKey = null;

                try {
                    jsonKey = new JSONObject(SharedPreferencesManager.get(StringFog.decrypt(""))
                            .getParam(StringFog.decrypt(""), "").toString());
                    keyStoreStr = jsonKey.getString(md5);
                } catch (JSONException ignored) { keyStoreStr = "";}
                if (!TextUtils.isEmpty(keyStoreStr)) {
                    String keyStr;
                    if (TextUtils.isEmpty(key)) {
                        keyStr = StringFog.decrypt("");
                    } else {
                        keyStr = key;
                    }
                    keyBytes = KeyCipher.crypt(StringUtil.hexStringToBytes(keyStoreStr), keyStr.getBytes());
                } else {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance(StringFog.decrypt(""));
                    keyGenerator.init(128);
                    SecretKey secretKey = keyGenerator.generateKey();
                    keyBytes = secretKey.getEncoded();
                    isNewKey = true;
                    if (file.length() > 0) {
                        file.delete();
                    }
                }
                OutputStream out = null;
                try {
                    try {
                        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringFog.decrypt(""));
                        byte[] ivBuf = new byte[16];
                        if (raf.length() == 0) {
                            // New file: header holds the RSA-encrypted session key, then the IV
                            String keyBase64 = StringUtil.bytesToHexString(secretKeySpec.getEncoded());
                            String publicKeyStr = StringFog.decrypt("");
                            String pKeyTransford = StringFog.decrypt("");
                            byte[] keyData = Base64.decode(publicKeyStr, 0);
                            KeyFactory keyFactory = KeyFactory.getInstance(StringFog.decrypt(""));
                            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyData);
                            RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(x509EncodedKeySpec);
                            Cipher cipher = Cipher.getInstance(pKeyTransford);
                            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
                            byte[] encryptKey = cipher.doFinal(keyBase64.getBytes(StringFog.decrypt("")));
                            raf.write(encryptKey);
                            SecureRandom secureRandom = new SecureRandom();
                            secureRandom.nextBytes(ivBuf);
                            raf.write(ivBuf);
                        } else if (raf.length() < 144) {
                            throw new IllegalArgumentException(StringFog.decrypt(""));
                        } else {
                            // Drop a partial trailing block and continue the chain from the last block
                            int extra = 0;
                            if (raf.length() % 16 != 0) {
                                extra = (int) (raf.length() % 16);
                                if (extra < 16 && extra > 0) {
                                    raf.setLength(raf.length() - extra);
                                }
                                raf.seek(raf.length() - 16);
                            } else {
                                raf.seek(raf.length() - 16);
                            }
                            raf.read(ivBuf);
                        }
                        Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
                        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBuf);
                        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                        out = new CipherOutputStream(new FileOutputStream(raf.getFD()), cipher);
                    } catch (Throwable e) {
                        // Cipher setup failed; nothing is written
                        e.printStackTrace();
                        throw new IllegalStateException(e);
                    }
                    out.write(content.getBytes(StringFog.decrypt("")));
                } catch (IOException e1) {
                    e1.printStackTrace();
                } finally {
                    IOUtils.close(out);
                }
                if (isNewKey) {
                    if (jsonKey == null) {
                        jsonKey = new JSONObject();
                    }
                    jsonKey.put(md5, StringUtil.bytesToHexString(KeyCipher.crypt(keyBytes,
                            (TextUtils.isEmpty(key) ? StringFog.decrypt("")
                            : key).getBytes())));
                    SharedPreferencesManager.get(StringFog.decrypt(""))
                            .saveParam(StringFog.decrypt(""), jsonKey.toString());
                }
            }
            flushed = true;
        } catch (Throwable e) {
            flushed = false;
        }
        if (fileLock != null) {
            try {
                if (fileLock.isValid()) {
                    fileLock.release();
                }
            } catch (Throwable e) {
                flushed = false;
            }
        }
        try {
            raf.close();
        } catch (IOException ignored) {
        }
        return flushed;
    }


    @Override
    public final void run() {
        for (FileLogSink sink : sinks) {
            if (sink.isEnabled()) {
                boolean doFlush = (sink.lines.size() >= sink.maxLines) ||
                        SystemClock.elapsedRealtime() - sink.lastFlushTime >= sink.flushIntervalMillis;

                if (doFlush) {
                    flush(sink);
                    sink.lastFlushTime = SystemClock.elapsedRealtime();
                }
            }
        }
    }
}
