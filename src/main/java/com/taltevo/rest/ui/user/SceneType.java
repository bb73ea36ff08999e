package com.taltevo.rest.ui.user;

public enum SceneType {
    DEFAULT("default"),
    FAMILY("family"),
    PM_ADMIN("pm_admin"),
    PARK_TOURIST("park_tourist"),
    ENTERPRISE("enterprise"),
    ENTERPRISE_NOAUTH("enterprise_noauth");

    private String code;

    SceneType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static SceneType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (SceneType flag : SceneType.values()) {
            if (flag.code.equals(code)) {
                return flag;
            }
        }
        return null;
    }
}
