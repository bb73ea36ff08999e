package com.taltevo.rest.user;

public enum OSType {
    Android("android");

    private String code;

    OSType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
