package com.taltevo.officeauto.rest.meeting;

public enum MeetingSourceType {
    MEETING("meeting"), RENTAL("rental");

    private String code;

    MeetingSourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static MeetingSourceType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (MeetingSourceType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
