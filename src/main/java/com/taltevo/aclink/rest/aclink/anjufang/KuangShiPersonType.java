package com.taltevo.aclink.rest.aclink.anjufang;

public enum KuangShiPersonType {
    CUSTOM((byte) 1);

    private Byte code;

    KuangShiPersonType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
