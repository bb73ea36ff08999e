package com.taltevo.rest.general.order;

public enum GorderPayType {
    PERSON_PAY((byte) 1),
    ENTERPRISE_PAY((byte) 2);

    private byte code;

    GorderPayType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GorderPayType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (GorderPayType flag : GorderPayType.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
