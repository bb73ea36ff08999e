package com.taltevo.customsp.rest.rentalv2;

public enum PayChannel {
    NORMAL_PAY("normal"), ENTERPRISE_PAY("enterprise"), ENTERPRISE_PAY_CHARGE("enterprise_charge"), ENTERPRISE_PAY_COMPLETE("enterprise_complete");

    private String code;

    PayChannel(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static PayChannel fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (PayChannel value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
