package com.taltevo.rest.group;

public enum GroupDiscriminator {
    GROUP("group"),
    ENTERPRISE("enterprise"),
    FAMILY("family");

    private String code;

    GroupDiscriminator(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static GroupDiscriminator fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (GroupDiscriminator flag : GroupDiscriminator.values()) {
            if (flag.code.equals(code)) {
                return flag;
            }
        }
        return null;
    }
}
