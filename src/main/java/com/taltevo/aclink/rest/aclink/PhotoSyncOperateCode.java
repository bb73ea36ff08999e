package com.taltevo.aclink.rest.aclink;

public enum PhotoSyncOperateCode {
    SUCCESS((byte) 0);

    private Byte code;

    PhotoSyncOperateCode(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static PhotoSyncOperateCode fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PhotoSyncOperateCode value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
