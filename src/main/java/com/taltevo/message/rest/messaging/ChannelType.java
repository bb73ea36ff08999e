package com.taltevo.message.rest.messaging;

public enum ChannelType {
    USER("user"), GROUP("group");

    private String code;

    ChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ChannelType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (ChannelType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
