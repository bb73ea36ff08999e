package com.igexin.push.core.d;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLog;
import com.igexin.base.util.IOUtils;
import com.igexin.push.core.p;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;

/**
 * Key-value store kept as one entry per line in a file under the app's files directory.
 * Every read and write of the file happens under a file lock.
 */
public final class c {
    private static final String f = StringFog.decrypt("");

    public static final String a = StringFog.decrypt("");
    public static final String b = StringFog.decrypt("");
    public static final String c_3 = StringFog.decrypt("");
    public static final String d = StringFog.decrypt("");
    public static final String e = StringFog.decrypt("");

    private final String h;
    private long i;
    private final Map<String, String> j = new HashMap<>();

    private static final c g = new c();

    private c() {
        h = p.b.getFilesDir().getAbsolutePath() + StringFog.decrypt("");
        try {
            File file = new File(h);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
        }
    }

    public static c a() {
        return g;
    }

    private void a(com.igexin.push.core.g.a<RandomAccessFile> action) {
        RandomAccessFile randomAccessFile = null;
        FileLock fileLock = null;
        try {
            randomAccessFile = new RandomAccessFile(new File(h), StringFog.decrypt(""));
            fileLock = randomAccessFile.getChannel().lock();
            if (fileLock.isValid()) {
                action.a(randomAccessFile);
            }
        } catch (Exception e) {
            PushLog.log(StringFog.decrypt("") + e.toString());
        } finally {
            if (fileLock != null) {
                if (fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch (IOException ignored) {
                    }
                }
            }
            IOUtils.close(randomAccessFile);
        }
    }

    private boolean a(RandomAccessFile raf) {
        try {
            j.clear();
            String line;
            while ((line = raf.readLine()) != null) {
                int pos = line.indexOf(StringFog.decrypt(""));
                if (pos >= 0 && pos + 1 != line.length()) {
                    j.put(line.substring(0, pos), line.substring(pos + 1));
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean b() {
        File file = new File(h);
        long modified = file.lastModified();
        boolean changed = i != modified;
        i = modified;
        return changed;
    }

    private int a(String key, int ...defaultValue) {
        String value = a(key);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            if (defaultValue != null && defaultValue.length == 1) {
                return defaultValue[0];
            }
            return -1;
        }
    }

    public final String a(String key) {
        if (b()) {
            a(new com.igexin.push.core.g.a<RandomAccessFile>() {
                @Override
                public void a(RandomAccessFile raf) {
                    c.this.a(raf);
                }
            });
        }
        return j.get(key);
    }

    public final void a(final String key, final Object value) {
        com.igexin.push.core.g.a<RandomAccessFile> writeAction = new com.igexin.push.core.g.a<RandomAccessFile>() {
            @Override
            public void a(RandomAccessFile raf) {
                if (c.this.b()) {
                    c.this.a(raf);
                }
                c.this.j.put(key, String.valueOf(value));
                try {
                    raf.setLength(0);
                    for (Map.Entry<String, String> entry : c.this.j.entrySet()) {
                        raf.writeBytes(entry.getKey() + StringFog.decrypt("") + entry.getValue());
                        raf.writeBytes("\n");
                    }
                } catch (IOException ignored) {
                }
            }
        };
        // After writing, refresh the remembered modification time so the own write is not reloaded
        a(writeAction.a(new com.igexin.push.core.g.a<RandomAccessFile>() {
            @Override
            public void a(RandomAccessFile raf) {
                c.this.b();
            }
        }));
    }

    public final boolean a(String key, boolean ...defaultValue) {
        String value = a(key);
        if (value == null && defaultValue.length == 1) {
            return defaultValue[0];
        }
        return Boolean.parseBoolean(value);
    }

    public final long b(String key) {
        String value = a(key);
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
