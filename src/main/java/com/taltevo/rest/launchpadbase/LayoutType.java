package com.taltevo.rest.launchpadbase;

public enum LayoutType {
    COMMUNITY((byte) 1),
    COMMUNITY_TRANSFER((byte) 2),
    NAV_LUCENCY((byte) 3),
    NAV_OPAQUE((byte) 4),
    NAV_STATIC((byte) 5),
    TAB((byte) 6),
    WORKPLATFORM((byte) 7);

    private byte code;

    LayoutType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static LayoutType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (LayoutType flag : LayoutType.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
