package com.taltevo.rest.group;

public enum GroupJoinPolicy {
    FREE((byte) 0),
    NEED_APPROVE((byte) 1);

    private byte code;

    GroupJoinPolicy(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
