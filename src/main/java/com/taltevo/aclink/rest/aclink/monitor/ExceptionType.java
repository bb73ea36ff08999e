package com.taltevo.aclink.rest.aclink.monitor;

public enum ExceptionType {
    NONE((byte) 0);

    private Byte code;

    ExceptionType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ExceptionType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ExceptionType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
