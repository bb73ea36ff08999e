package com.taltevo.rest.generaltask;

public enum GeneralTaskType {
    FLOW_CASE((byte) 1),
    CUSTOM((byte) 2);

    private byte code;

    GeneralTaskType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GeneralTaskType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (GeneralTaskType flag : GeneralTaskType.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
