package com.taltevo.officeauto.rest.notice;

public enum EnterpriseNoticeContentType {
    TEXT((byte) 0), RICH_TEXT((byte) 1);

    private Byte code;

    EnterpriseNoticeContentType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static EnterpriseNoticeContentType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (EnterpriseNoticeContentType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
