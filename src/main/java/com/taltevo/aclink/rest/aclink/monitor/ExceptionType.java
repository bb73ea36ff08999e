package com.taltevo.aclink.rest.aclink.monitor;

public enum ExceptionType {
    NONE((byte) 0, ""),
    DOOR_FORCED_OPEN((byte) 1, "Door forced open"),
    DOOR_HELD_OPEN((byte) 2, "Door held open"),
    CAMERA_OFFLINE((byte) 3, "Camera offline");

    private Byte code;
    private String description;

    ExceptionType(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public Byte getCode() {
        return code;
    }

    public static ExceptionType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ExceptionType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
