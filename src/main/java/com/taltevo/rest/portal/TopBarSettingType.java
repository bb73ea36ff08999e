package com.taltevo.rest.portal;

public enum TopBarSettingType {
    SEARCH((byte) 1),
    SCAN((byte) 2),
    MESSAGE((byte) 3);

    private byte code;

    TopBarSettingType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static TopBarSettingType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (TopBarSettingType flag : TopBarSettingType.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
