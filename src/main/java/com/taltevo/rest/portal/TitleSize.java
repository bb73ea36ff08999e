package com.taltevo.rest.portal;

public enum TitleSize {
    SMALL((byte) 1),
    MEDIUM((byte) 2),
    LARGE((byte) 3);

    private byte code;

    TitleSize(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static TitleSize fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (TitleSize flag : TitleSize.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
