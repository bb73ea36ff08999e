package com.taltevo.aclink.rest.aclink;

public enum AclinkEnterStatus {
    IN((byte) 0), OUT((byte) 1);

    private Byte code;

    AclinkEnterStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AclinkEnterStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AclinkEnterStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
