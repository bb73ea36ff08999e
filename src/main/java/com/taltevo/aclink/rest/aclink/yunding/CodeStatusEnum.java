package com.taltevo.aclink.rest.aclink.yunding;

public enum CodeStatusEnum {
    SYNCING((byte) 1), VALID((byte) 2);

    private Byte code;

    CodeStatusEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
