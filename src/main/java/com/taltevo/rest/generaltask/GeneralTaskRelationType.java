package com.taltevo.rest.generaltask;

public enum GeneralTaskRelationType {
    APPLY((byte) 1),
    TODO_LIST((byte) 2),
    DONE_LIST((byte) 3),
    SUPERVISE((byte) 4),
    CARBON_COPY((byte) 5);

    private byte code;

    GeneralTaskRelationType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
