package com.taltevo.rest.visibility;

public enum VisibilityScope {
    ALL((byte) 0),
    COMMUNITY((byte) 1);

    private byte code;

    VisibilityScope(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
