package com.taltevo.rest.group;

public enum ClubType {
    NORMAL((byte) 0),
    GUILD((byte) 1);

    private byte code;

    ClubType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ClubType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ClubType flag : ClubType.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
