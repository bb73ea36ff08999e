package com.taltevo.customsp.rest.activity;

public enum ActivityVideoSupportType {
    NO((byte) 0), YES((byte) 1);

    private Byte code;

    ActivityVideoSupportType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
