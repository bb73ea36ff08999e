package com.taltevo.officeauto.rest.meeting;

public enum MeetingLeaveType {
    OTHER((byte) 0, "其他");

    private Byte code;
    private String name;

    MeetingLeaveType(Byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static MeetingLeaveType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (MeetingLeaveType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
