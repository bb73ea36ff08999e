package com.taltevo.rest.group;

public enum TouristPostPolicyFlag {
    HIDE((byte) 0),
    INTERACT((byte) 1);

    private byte code;

    TouristPostPolicyFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
