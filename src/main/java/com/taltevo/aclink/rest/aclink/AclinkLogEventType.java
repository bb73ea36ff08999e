package com.taltevo.aclink.rest.aclink;

public enum AclinkLogEventType {
    PHONE_BLE_OPEN((byte) 1);

    private Byte code;

    AclinkLogEventType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
