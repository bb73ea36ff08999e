package com.taltevo.rest.launchpad;

public enum Style {
    DEFAULT((byte) 0),
    TAB((byte) 1);

    private byte code;

    Style(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
