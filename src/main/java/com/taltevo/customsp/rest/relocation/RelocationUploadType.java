package com.taltevo.customsp.rest.relocation;

public enum RelocationUploadType {
    STANDARD((byte) 0);

    private Byte code;

    RelocationUploadType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
