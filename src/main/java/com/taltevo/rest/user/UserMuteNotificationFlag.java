package com.taltevo.rest.user;

public enum UserMuteNotificationFlag {
    NONE((byte) 0),
    MUTE((byte) 1);

    private byte code;

    UserMuteNotificationFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static UserMuteNotificationFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (UserMuteNotificationFlag flag : UserMuteNotificationFlag.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
