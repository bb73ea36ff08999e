package com.taltevo.officeauto.rest.notice;

public enum EnterpriseNoticeShowType {
    PREVIEW((byte) 1), SHOW((byte) 2);

    private Byte code;

    EnterpriseNoticeShowType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
