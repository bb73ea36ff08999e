package com.taltevo.aclink.rest.aclink;

public enum DoorAccessDriverType {
    ZUOLIN((byte) 0), ZUOLIN_V2((byte) 1), WEIGEN((byte) 2), DAOER((byte) 3), UCLBRT((byte) 4), VANZHIHUI((byte) 5);

    private Byte code;

    DoorAccessDriverType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static DoorAccessDriverType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DoorAccessDriverType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
