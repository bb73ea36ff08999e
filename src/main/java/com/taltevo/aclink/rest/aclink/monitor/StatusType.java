package com.taltevo.aclink.rest.aclink.monitor;

public enum StatusType {
    ALL((byte) 0, "全部"), CONNECTED((byte) 1, "在线"), OFFLINE((byte) 2, "离线");

    private Byte code;
    private String description;

    StatusType(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static StatusType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (StatusType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
