package com.taltevo.rest.flow;

public enum FlowCaseSearchType {
    TODO_LIST((byte) 0),
    DONE_LIST((byte) 1);

    private byte code;

    FlowCaseSearchType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
