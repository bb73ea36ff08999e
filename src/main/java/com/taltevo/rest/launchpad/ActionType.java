package com.taltevo.rest.launchpad;

public enum ActionType {
    ROUTER((byte) 1),
    GROUP_DETAILS((byte) 2);

    private byte code;

    ActionType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
