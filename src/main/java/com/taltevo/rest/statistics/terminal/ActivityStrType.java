package com.taltevo.rest.statistics.terminal;

public enum ActivityStrType {
    START("start");

    private String code;

    ActivityStrType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
