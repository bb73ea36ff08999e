package com.taltevo.rest.flow;

public enum FlowStepType {
    NO_STEP("no_step");

    private String code;

    FlowStepType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
