package com.taltevo.rest.community;

public enum CommunityType {
    RESIDENTIAL((byte) 0),
    COMMERCIAL((byte) 1);

    private byte code;

    CommunityType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static CommunityType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (CommunityType flag : CommunityType.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
