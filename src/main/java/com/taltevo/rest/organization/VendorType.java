package com.taltevo.rest.organization;

public enum VendorType {
    ENTERPRISE_WALLET("enterprise_wallet"),
    PERSONAL_WALLET("personal_wallet");

    private String code;

    VendorType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static VendorType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (VendorType flag : VendorType.values()) {
            if (flag.code.equals(code)) {
                return flag;
            }
        }
        return null;
    }
}
