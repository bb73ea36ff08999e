package com.taltevo.rest.flow;

public enum FlowOwnerType {
    PARKING("parking");

    private String code;

    FlowOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
