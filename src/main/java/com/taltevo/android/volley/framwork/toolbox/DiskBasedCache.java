package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.Cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A cache of files in one folder, at most maxSizeInBytes in all; the oldest files go first when it
 * is full. Each file holds its key (to tell apart keys of the same hash), the time it was stored
 * and the data.
 */
public class DiskBasedCache implements Cache {
    private final File mRootDirectory;
    private final long mMaxSizeInBytes;
    private long mTotalSize = -1;

    public DiskBasedCache(File rootDirectory, int maxSizeInBytes) {
        mRootDirectory = rootDirectory;
        mMaxSizeInBytes = maxSizeInBytes;
    }

    @Override
    public synchronized void initialize() {
        if (mRootDirectory == null) {
            return;
        }
        if (!mRootDirectory.exists()) {
            mRootDirectory.mkdirs();
        }
        mTotalSize = 0;
        File[] files = mRootDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                mTotalSize += file.length();
            }
        }
    }

    @Override
    public synchronized Entry get(String key) {
        File file = fileFor(key);
        if (file == null || !file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] storedKey = new byte[in.readInt()];
            in.readFully(storedKey);
            if (!key.equals(new String(storedKey, StandardCharsets.UTF_8))) {
                return null;
            }
            long storedAt = in.readLong();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            return new Entry(data, storedAt);
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        File file = fileFor(key);
        if (file == null) {
            return;
        }
        if (mTotalSize < 0) {
            initialize();
        }
        if (!mRootDirectory.exists()) {
            mRootDirectory.mkdirs();
        }
        long oldLength = file.length();
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(keyBytes.length);
            out.write(keyBytes);
            out.writeLong(entry.storedAt);
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            file.delete();
            mTotalSize -= oldLength;
            return;
        }
        mTotalSize += file.length() - oldLength;
        trim();
    }

    @Override
    public synchronized void remove(String key) {
        File file = fileFor(key);
        if (file != null && file.exists()) {
            mTotalSize -= file.length();
            file.delete();
        }
    }

    @Override
    public synchronized void clear() {
        File[] files = mRootDirectory == null ? null : mRootDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        mTotalSize = 0;
    }

    private void trim() {
        if (mTotalSize <= mMaxSizeInBytes) {
            return;
        }
        File[] files = mRootDirectory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File file : files) {
            if (mTotalSize <= mMaxSizeInBytes * 9 / 10) {
                break;
            }
            mTotalSize -= file.length();
            file.delete();
        }
    }

    private File fileFor(String key) {
        if (mRootDirectory == null || key == null) {
            return null;
        }
        return new File(mRootDirectory, Integer.toHexString(key.hashCode()) + "-" + key.length());
    }
}
