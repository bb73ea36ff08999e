package com.taltevo.customsp.rest.forum;

public enum ForumModuleType {
    FORUM((byte) 1), ACTIVITY((byte) 2);

    private Byte code;

    ForumModuleType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ForumModuleType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ForumModuleType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
