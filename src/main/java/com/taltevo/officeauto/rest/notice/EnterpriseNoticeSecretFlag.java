package com.taltevo.officeauto.rest.notice;

public enum EnterpriseNoticeSecretFlag {
    PUBLIC((byte) 0);

    private Byte code;

    EnterpriseNoticeSecretFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
