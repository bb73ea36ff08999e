package com.taltevo.rest.user;

public enum AddressUserType {
    FAMILY((byte) 1),
    ORGANIZATION((byte) 2);

    private byte code;

    AddressUserType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AddressUserType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AddressUserType flag : AddressUserType.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
