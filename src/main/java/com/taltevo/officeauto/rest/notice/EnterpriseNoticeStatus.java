package com.taltevo.officeauto.rest.notice;

public enum EnterpriseNoticeStatus {
    DELETED((byte) 0), INACTIVE((byte) 1), ACTIVE((byte) 2);

    private Byte code;

    EnterpriseNoticeStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static EnterpriseNoticeStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (EnterpriseNoticeStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
