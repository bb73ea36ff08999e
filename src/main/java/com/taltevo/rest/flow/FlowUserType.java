package com.taltevo.rest.flow;

public enum FlowUserType {
    APPLIER("applier"),
    PROCESSOR("processor");

    private String code;

    FlowUserType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
