package com.taltevo.customsp.rest.ui.forum;

public enum MediaDisplayFlag {
    NO((byte) 0);

    private Byte code;

    MediaDisplayFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
