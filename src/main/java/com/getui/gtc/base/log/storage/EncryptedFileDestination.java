package com.getui.gtc.base.log.storage;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.base.crypt.CryptTools;
import com.getui.gtc.base.log.ILogDestination;

import java.util.concurrent.ConcurrentHashMap;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class EncryptedFileDestination implements ILogDestination {
    private static Map<File, Handler> handlers = new ConcurrentHashMap<>();
    private static Map<File, SecretKey> secretKeys = new ConcurrentHashMap<>();
    private static Map<File, IvParameterSpec> ivs = new ConcurrentHashMap<>();
    private Handler handler;
    public Context context;
    public File logFile;
    public String fileName;
    SecretKey secretKey;
    IvParameterSpec iv;

    public EncryptedFileDestination(Context context) {
        this.context = context.getApplicationContext();
        fileName = context.getPackageName() + StringFog.decrypt("") + new SimpleDateFormat(StringFog.decrypt(""), Locale.getDefault()).format(new Date()) + StringFog.decrypt("");
        logFile = new File(GtcProvider.getSdcardPath() + StringFog.decrypt(""), fileName);
    }

    /**
     * 输出加密秘钥到日志
     *
     * @param target 日志文件
     */
    private void writeKeyRecord(File target) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DataOutputStream dataOs = null;
                FileLock lock = null;
                RandomAccessFile randomFile = null;
                try {
                    // 构造一个文件对象，并用FileOutputStream打开该文件
                    randomFile = new RandomAccessFile(target, StringFog.decrypt(""));
                    FileChannel channel = randomFile.getChannel();
                    lock = channel.lock();
                    if (lock != null && lock.isValid()) {
                        dataOs = new DataOutputStream(new FileOutputStream(target, true));
                        PublicKey publicKey = CryptTools.parsePublicKey(StringFog.decrypt(""), StringFog.decrypt(""));
                        byte[] encrypted = CryptTools.encrypt(StringFog.decrypt(""), publicKey, secretKey.getEncoded());
                        int size = encrypted.length;
                        dataOs.write(0);
                        dataOs.write(iv.getIV());
                        dataOs.writeInt(size);
                        dataOs.write(encrypted);
                    }
                } catch (Throwable e) {
                    System.out.println(StringFog.decrypt(""));
                    e.printStackTrace();
                } finally {
                    if (null != dataOs) {
                        try {
                            dataOs.flush();
                            dataOs.close();
                        } catch (IOException ignore) {
                        }
                    }

                    if (lock != null && lock.isValid()) {
                        try {
                            lock.release();
                        } catch (IOException ignore) {
                        }
                    }

                    if (null != randomFile) {
                        try {
                            randomFile.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }
        });
    }

    @Override
    public synchronized void log(int level, String tag, String message) {
        if (!logFile.exists() || !logFile.canWrite()) {
            try {
                logFile.getParentFile().mkdirs();
                logFile.createNewFile();
            } catch (Throwable ignore) {
            }
            if (!logFile.exists() || !logFile.canWrite()) {
                logFile = new File(context.getExternalFilesDir(null), fileName);
                try {
                    logFile.createNewFile();
                } catch (Throwable ignore) {
                }
            }
            //logFile不可用
            if (!logFile.exists() || !logFile.canWrite()) {
                logFile = new File(context.getFilesDir(), fileName);
                try {
                    logFile.createNewFile();
                } catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }
            }

            handler = handlers.get(logFile);
            if (null != handler) {
                writeKeyRecord(logFile);
            }
        }
        handler = handlers.get(logFile);
        secretKey = secretKeys.get(logFile);
        iv = ivs.get(logFile);
        if (handler == null || secretKey == null || iv == null) {
            synchronized (EncryptedFileDestination.class) {
                if (null == (handler = handlers.get(logFile))) {
                    final HandlerThread ht = new HandlerThread(StringFog.decrypt(""));
                    ht.start();
                    handler = new Handler(ht.getLooper());
                    handlers.put(logFile, handler);
                }

                if (null == (secretKey = secretKeys.get(logFile))) {
                    try {
                        secretKey = CryptTools.generateKey(StringFog.decrypt(""), 128);
                        secretKeys.put(logFile, secretKey);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                }

                if (null == (iv = ivs.get(logFile))) {
                    byte[] ivByte = new SecureRandom().generateSeed(16);
                    iv = new IvParameterSpec(ivByte);
                    ivs.put(logFile, iv);
                }
            }
            writeKeyRecord(logFile);
        }

        final File file = logFile;
        handler.post(new Runnable() {
            @Override
            public void run() {
                DataOutputStream dataOs = null;
                FileLock lock = null;
                RandomAccessFile randomFile = null;
                try {
                    // 构造一个文件对象，并用FileOutputStream打开该文件
                    randomFile = new RandomAccessFile(file, StringFog.decrypt(""));
                    FileChannel channel = randomFile.getChannel();
                    lock = channel.lock();
                    if (lock != null && lock.isValid()) {
                        dataOs = new DataOutputStream(new FileOutputStream(file, true));

                        byte[] digest = CryptTools.digest(StringFog.decrypt(""), secretKey.getEncoded());
                        byte[] encrypted = CryptTools.encrypt(StringFog.decrypt(""), secretKey, iv, message.getBytes());
                        int size = encrypted.length;
                        dataOs.write('p');
                        dataOs.write(digest);
                        dataOs.writeInt(size);
                        dataOs.write(encrypted);
                    }
                } catch (Throwable e) {
                    System.out.println(new StringBuilder(StringFog.decrypt("")).append(message).toString());
                    e.printStackTrace();
                } finally {
                    if (null != dataOs) {
                        try {
                            dataOs.flush();
                            dataOs.close();
                        } catch (IOException ignore) {
                        }
                    }

                    if (lock != null && lock.isValid()) {
                        try {
                            lock.release();
                        } catch (IOException ignore) {
                        }
                    }

                    if (null != randomFile) {
                        try {
                            randomFile.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }
        });
    }
}
