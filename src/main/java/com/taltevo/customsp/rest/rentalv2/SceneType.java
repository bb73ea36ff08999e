package com.taltevo.customsp.rest.rentalv2;

public enum SceneType {
    PM_ADMIN("pm_admin");

    private String code;

    SceneType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
