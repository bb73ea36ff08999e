package com.taltevo.customsp.rest.rentalv2.admin;

public enum DiscountType {
    FULL_MOENY_CUT_MONEY((byte) 1);

    private Byte code;

    DiscountType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static DiscountType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DiscountType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
