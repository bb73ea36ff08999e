package com.taltevo.aclink.rest.aclink.anjufang;

public enum AnjufangRecordType {
    FACE((byte) 1), QR((byte) 2);

    private Byte code;

    AnjufangRecordType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AnjufangRecordType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AnjufangRecordType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
