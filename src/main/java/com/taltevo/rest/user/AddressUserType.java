package com.taltevo.rest.user;

/** What an address of the user is. */
public enum AddressUserType {
    FAMILY((byte) 1),
    ORGANIZATION((byte) 2);

    private final Byte code;

    AddressUserType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AddressUserType fromCode(Byte code) {
        for (AddressUserType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
