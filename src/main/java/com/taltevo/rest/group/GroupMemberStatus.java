package com.taltevo.rest.group;

public enum GroupMemberStatus {
    WAITING_FOR_APPROVAL((byte) 1),
    WAITING_FOR_ACCEPTANCE((byte) 2),
    ACTIVE((byte) 3);

    private byte code;

    GroupMemberStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
