package com.taltevo.aclink.rest.aclink;

public enum DoorAccessOwnerType {
    COMMUNITY((byte) 0), ENTERPRISE((byte) 1);

    private Byte code;

    DoorAccessOwnerType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
