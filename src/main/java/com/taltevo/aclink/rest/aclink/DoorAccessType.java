package com.taltevo.aclink.rest.aclink;

public enum DoorAccessType {
    ZLACLINK_WIFI((byte) 0), ZLACLINK_NOWIFI((byte) 1), ACLINK_ZL_GROUP((byte) 2), ZLACLINK_UNION((byte) 3), WEIGEN((byte) 4), WEIGEN_UNION((byte) 5), MOREDIAN((byte) 6), ZUOLIN_V3((byte) 7);

    private Byte code;

    DoorAccessType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static DoorAccessType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DoorAccessType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
