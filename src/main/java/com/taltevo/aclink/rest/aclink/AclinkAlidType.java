package com.taltevo.aclink.rest.aclink;

public enum AclinkAlidType {
    COMMUNITY((byte) 0), BUILDING((byte) 1), FLOOR((byte) 2), ENTERPRISE((byte) 3);

    private Byte code;

    AclinkAlidType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AclinkAlidType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AclinkAlidType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
