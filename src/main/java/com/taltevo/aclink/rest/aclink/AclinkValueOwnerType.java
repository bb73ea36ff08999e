package com.taltevo.aclink.rest.aclink;

public enum AclinkValueOwnerType {
    COMMUNITY((byte) 0), ENTERPRISE((byte) 1);

    private Byte code;

    AclinkValueOwnerType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AclinkValueOwnerType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AclinkValueOwnerType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
