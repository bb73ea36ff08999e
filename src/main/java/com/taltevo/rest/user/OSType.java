package com.taltevo.rest.user;

/** The client's operating system. */
public enum OSType {
    Android("android"),
    IOS("ios");

    private final String code;

    OSType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
