package com.taltevo.customsp.rest.rentalv2;

public enum InvoiceFlag {
    NONEED((byte) 0), NEED((byte) 1);

    private Byte code;

    InvoiceFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static InvoiceFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (InvoiceFlag value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
