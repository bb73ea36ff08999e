// Stand-in for the Getui push SDK's byte helpers (through the project's base.common.io.ByteUtils).
package com.igexin.util.common.bytes;

public final class ByteUtils {
    public static int copy(byte[] source, int sourceOffset, byte[] target, int targetOffset, int length) {
        return com.igexin.base.common.io.ByteUtils.copy(source, sourceOffset, target, targetOffset, length);
    }

    public static int putInt(int value, byte[] bytes, int offset) {
        return com.igexin.base.common.io.ByteUtils.writeInt(value, bytes, offset);
    }

    public static int putShort(short value, byte[] bytes, int offset) {
        return com.igexin.base.common.io.ByteUtils.writeShort(value, bytes, offset);
    }

    private ByteUtils() {
    }
}
