package com.taltevo.aclink.rest.aclink.anjufang;

public enum AlarmLevel {
    LOW((byte) 1), MIDDLE((byte) 2), HIGH((byte) 3);

    private Byte code;

    AlarmLevel(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AlarmLevel fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AlarmLevel value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
