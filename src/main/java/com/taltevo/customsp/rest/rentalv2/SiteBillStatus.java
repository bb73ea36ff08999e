package com.taltevo.customsp.rest.rentalv2;

public enum SiteBillStatus {
    APPROVING((byte) 1), SUCCESS((byte) 2), IN_USING((byte) 3), COMPLETE((byte) 4), PAYINGFINAL((byte) 5), FAIL((byte) 6), FAIL_PAID((byte) 7), REFUNDING((byte) 8), REFUNDED((byte) 9), ON_ACCOUNT_APPROVING((byte) 10);

    private Byte code;

    SiteBillStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static SiteBillStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (SiteBillStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
