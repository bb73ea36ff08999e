package com.taltevo.rest.flow;

public enum FlowCaseLocationType {
    PERSONAL_CENTER("personal_center");

    private String code;

    FlowCaseLocationType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
