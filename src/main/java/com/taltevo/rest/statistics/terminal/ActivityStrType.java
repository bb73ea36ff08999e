package com.taltevo.rest.statistics.terminal;

/** The app activity events that are reported. */
public enum ActivityStrType {
    START("start");

    private final String code;

    ActivityStrType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
