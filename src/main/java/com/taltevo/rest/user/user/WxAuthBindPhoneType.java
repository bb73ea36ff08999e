package com.taltevo.rest.user.user;

public enum WxAuthBindPhoneType {
    UNBIND((byte) 0),
    BIND((byte) 1);

    private byte code;

    WxAuthBindPhoneType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static WxAuthBindPhoneType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (WxAuthBindPhoneType flag : WxAuthBindPhoneType.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
