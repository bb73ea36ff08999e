package com.taltevo.aclink.rest.aclink;

public enum AclinkExtraActionsItemType {
    HOTLINE((byte) 1);

    private Byte code;

    AclinkExtraActionsItemType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
