package com.igexin.base.common.io;

import android.database.Cursor;

import com.taltevo.android.app.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ByteUtils {
    private static int[] codes;

    private static final String LABEL = StringFog.decrypt("");

    // indices of the parts returned by parseUrl
    public static final int INDEX_SCHEME = 0;

    public static final int INDEX_HOST = 1;

    public static final int INDEX_PORT = 2;

    public static final int INDEX_PATH = 3;

    public static final int INDEX_FILE = 4;

    public static final int INDEX_QUERY = 5;

    public static final int SIZE_BYTE = 1;

    public static final int SIZE_SHORT = 2;

    public static final String PRESET = StringFog.decrypt("");

    public static final int BLOCK_SIZE = 512;

    static final char PADDING = '=';

    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    private static void copyFromReader(InputStream inputStream, OutputStream outputStream) throws IOException {
        copyStream(new StreamReader(inputStream), outputStream);
    }

    private static void copyChunked(InputStream inputStream, OutputStream outputStream, int mode) throws IOException {
        ChunkedOutputStream chunkedOutputStream = new ChunkedOutputStream(outputStream, mode);
        copyStream(inputStream, chunkedOutputStream);
        chunkedOutputStream.flushChunks();
    }

    private static String replace(String target, String replacement, String text) {
        if (text == null || target == null || replacement == null) {
            return null;
        }
        if (!text.contains(target)) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        while (true) {
            int index = text.indexOf(target);
            if (index == -1) {
                return sb.append(text).toString();
            }
            sb.append(text.substring(0, index));
            sb.append(replacement);
            text = text.substring(target.length() + index);
        }
    }

    public static byte[] deflate(byte[] data) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            copyChunked(inputStream, outputStream, 0);
        } catch (Throwable cause) {
            try {
                throw new RuntimeException(StringFog.decrypt(""), cause);
            } catch (Throwable wrapped) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
                throw wrapped;
            }
        }
        closeQuietly(inputStream);
        closeQuietly(outputStream);
        return outputStream.toByteArray();
    }

    private static byte[] inflate(byte[] data) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            copyFromReader(inputStream, outputStream);
        } catch (Throwable cause) {
            try {
                throw new RuntimeException(StringFog.decrypt(""), cause);
            } catch (Throwable wrapped) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
                throw wrapped;
            }
        }
        closeQuietly(inputStream);
        closeQuietly(outputStream);
        return outputStream.toByteArray();
    }

    private static String buildUrl(String[] parts) {
        StringBuilder sb = new StringBuilder();
        if (!parts[0].equals("")) {
            sb.append(parts[0]);
            sb.append(StringFog.decrypt(""));
        }
        if (!parts[1].equals("")) {
            sb.append(parts[1]);
        }
        if (!parts[2].equals("")) {
            sb.append(':');
            sb.append(parts[2]);
        }
        if (!parts[3].equals("")) {
            sb.append(parts[3]);
            if (!parts[3].equals(StringFog.decrypt(""))) {
                sb.append('/');
            }
        }
        if (!parts[4].equals("")) {
            sb.append(parts[4]);
        }
        if (!parts[5].equals("")) {
            sb.append('?');
            sb.append(parts[5]);
        }
        return sb.toString();
    }

    public static String[] parseUrl(String url) {
        String[] result;
        StringBuilder sb = new StringBuilder(url.toLowerCase());
        String[] parts = {"", "", "", "", "", ""};
        int separatorIndex = url.indexOf(StringFog.decrypt(""));
        if (separatorIndex > 0) {
            parts[0] = url.substring(0, separatorIndex);
            sb.delete(0, separatorIndex + 1);
        } else if (separatorIndex == 0) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        if (sb.length() < 2 || sb.charAt(0) != '/' || sb.charAt(1) != '/') {
            result = parts;
        } else {
            sb.delete(0, 2);
            int slashIndex = sb.toString().indexOf(47);
            if (slashIndex < 0) {
                slashIndex = sb.length();
            }
            result = parts;
            if (slashIndex != 0) {
                String remainder = sb.toString();
                int colonIndex = remainder.lastIndexOf(58);
                if (colonIndex >= 0) {
                    if (colonIndex > slashIndex) {
                        throw new IllegalArgumentException(StringFog.decrypt(""));
                    }
                    parts[2] = remainder.substring(colonIndex + 1, slashIndex);
                } else {
                    colonIndex = slashIndex;
                }
                result[1] = remainder.substring(0, colonIndex);
                sb.delete(0, slashIndex);
            }
        }
        if (sb.length() > 0) {
            String rest = sb.toString();
            int lastSlash = rest.lastIndexOf(47);
            if (lastSlash > 0) {
                result[3] = rest.substring(0, lastSlash);
            } else if (lastSlash == 0) {
                if (rest.indexOf(63) <= 0) {
                    result[3] = rest;
                    return result;
                }
                throw new IllegalArgumentException(StringFog.decrypt(""));
            }
            if (lastSlash < rest.length() - 1) {
                String file = rest.substring(lastSlash + 1);
                int queryIndex = file.indexOf(63);
                if (queryIndex >= 0) {
                    result[4] = file.substring(0, queryIndex);
                    result[5] = file.substring(queryIndex + 1);
                } else {
                    result[4] = file;
                }
            }
        } else {
            result[3] = StringFog.decrypt("");
        }
        return result;
    }

    // packs 7 bits per byte, high byte first, with the top bit marking a following byte
    public static byte[] encodeVarint(int value) {
        int remaining = value;
        int packed = 0;
        int length = 0;
        int shift = 24;
        do {
            packed |= (remaining & 0x7f) << shift;
            remaining >>>= 7;
            length++;
            if (remaining > 0) {
                packed = (packed >>> 8) | Integer.MIN_VALUE;
            }
            shift = 24;
        } while (remaining > 0);
        byte[] bytes = new byte[length];
        int index = 0;
        for (int offset = 24; index < length; offset -= 8) {
            bytes[index] = (byte) (packed >>> offset);
            index++;
        }
        return bytes;
    }

    public static byte[] gzip(byte[] data) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] result = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(outputStream);
            gzipOutputStream.write(data);
            gzipOutputStream.finish();
            result = outputStream.toByteArray();
        } catch (Throwable ignored) {
            // a failure leaves the result null
        }
        closeQuietly(gzipOutputStream);
        closeQuietly(outputStream);
        return result;
    }

    public static byte[] gunzip(byte[] data) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        byte[] result = null;
        ByteArrayOutputStream outputStream = null;
        GZIPInputStream gzipInputStream;
        try {
            gzipInputStream = new GZIPInputStream(inputStream);
        } catch (Throwable ignored) {
            gzipInputStream = null;
            closeQuietly(outputStream);
            closeQuietly(gzipInputStream);
            closeQuietly(inputStream);
            return result;
        }
        try {
            outputStream = new ByteArrayOutputStream();
            while (true) {
                int read = gzipInputStream.read();
                if (read == -1) {
                    break;
                }
                outputStream.write(read);
            }
            result = outputStream.toByteArray();
        } catch (Throwable ignored) {
            // a failure leaves the result null
        }
        closeQuietly(outputStream);
        closeQuietly(gzipInputStream);
        closeQuietly(inputStream);
        return result;
    }

    public static short readShort(byte[] bytes, int offset) {
        return (short) (((bytes[offset] & 255) << 8) | (bytes[offset + 1] & 255));
    }

    public static int readUnsignedShort(byte[] bytes, int offset) {
        return ((bytes[offset] & 255) << 8) | (bytes[offset + 1] & 255);
    }

    public static int readInt(byte[] bytes, int offset) {
        return ((bytes[offset + 1] & 255) << 16) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 2] & 255) << 8) | ((bytes[offset + 3] & 255) << 0);
    }

    public static long readLong(byte[] bytes, int offset) {
        return ((bytes[offset] & 255L) << 56) | ((bytes[offset + 1] & 255L) << 48) | ((bytes[offset + 2] & 255L) << 40)
                | ((bytes[offset + 3] & 255L) << 32) | ((bytes[offset + 4] & 255L) << 24) | ((bytes[offset + 5] & 255L) << 16)
                | ((bytes[offset + 6] & 255L) << 8) | (bytes[offset + 7] & 255L);
    }

    private static int readUnsignedByte(byte[] bytes, int offset) {
        return (bytes[offset] & 255) << 0;
    }

    public static int writeShort(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) ((value >> 8) & 255);
        bytes[offset + 1] = (byte) ((value >> 0) & 255);
        return 2;
    }

    public static byte[] toBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((value >> 24) & 255);
        bytes[1] = (byte) ((value >> 16) & 255);
        bytes[2] = (byte) ((value >> 8) & 255);
        bytes[3] = (byte) ((value >> 0) & 255);
        return bytes;
    }

    private static int writeByte(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        return 1;
    }

    public static int writeInt(int value, byte[] bytes, int offset) {
        byte byte0 = (byte) ((value >> 24) & 255);
        bytes[offset] = byte0;
        bytes[offset] = byte0;
        byte byte1 = (byte) ((value >> 16) & 255);
        bytes[offset + 1] = byte1;
        bytes[offset + 1] = byte1;
        byte byte2 = (byte) ((value >> 8) & 255);
        bytes[offset + 2] = byte2;
        bytes[offset + 2] = byte2;
        bytes[offset + 3] = (byte) ((value >> 0) & 255);
        return 4;
    }

    public static int writeLong(long value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (((value >> 56) & 255) & -1);
        bytes[offset + 1] = (byte) (((value >> 48) & 255) & -1);
        int byte2 = (int) (((value >> 40) & 255) & -1);
        bytes[offset + 2] = (byte) byte2;
        bytes[offset + 2] = (byte) byte2;
        int byte3 = (int) (((value >> 32) & 255) & -1);
        bytes[offset + 3] = (byte) byte3;
        bytes[offset + 3] = (byte) byte3;
        int byte4 = (int) (((value >> 24) & 255) & -1);
        bytes[offset + 4] = (byte) byte4;
        bytes[offset + 4] = (byte) byte4;
        int byte5 = (int) (((value >> 16) & 255) & -1);
        bytes[offset + 5] = (byte) byte5;
        bytes[offset + 5] = (byte) byte5;
        int byte6 = (int) (((value >> 8) & 255) & -1);
        bytes[offset + 6] = (byte) byte6;
        bytes[offset + 6] = (byte) byte6;
        bytes[offset + 7] = (byte) ((int) (((value >> 0) & 255) & -1));
        return 8;
    }

    public static int copy(byte[] source, int sourceOffset, byte[] target, int targetOffset, int length) {
        System.arraycopy(source, sourceOffset, target, targetOffset, length);
        return length;
    }
}
