package com.taltevo.message.rest.messaging;

public enum UserMessageType {
    MESSAGE("message"), NOTICE("notice");

    private String code;

    UserMessageType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static UserMessageType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (UserMessageType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
