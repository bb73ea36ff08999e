package com.taltevo.customsp.rest.rentalv2;

public enum CancelResultType {
    SUCCESS((byte) 0), CHARGE_CANCELLED((byte) 1);

    private Byte code;

    CancelResultType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static CancelResultType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (CancelResultType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
