package com.taltevo.rest.common;

public enum EntityType {
    USER("user"),
    GROUP("group"),
    MESSAGE_CATEGORY("message_category");

    private String code;

    EntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
