package com.taltevo.aclink.rest.aclink.anjufang;

public enum AnjufangAlarmStatus {
    UNHANDLE((byte) 0), DEALING((byte) 1);

    private Byte code;

    AnjufangAlarmStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
