package com.taltevo.rest.visibility;

public enum VisibleRegionType {
    ALL((byte) 0),
    COMMUNITY((byte) 1);

    private byte code;

    VisibleRegionType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
