package com.taltevo.rest.group;

public enum GroupNameEmptyFlag {
    NO_EMPTY((byte) 0),
    EMPTY((byte) 1);

    private byte code;

    GroupNameEmptyFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GroupNameEmptyFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (GroupNameEmptyFlag flag : GroupNameEmptyFlag.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
