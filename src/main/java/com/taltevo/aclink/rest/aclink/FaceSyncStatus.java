package com.taltevo.aclink.rest.aclink;

public enum FaceSyncStatus {
    NOT_UPLOADED((byte) 0), AUDITING((byte) 1), AUDIT_FAILURE((byte) 2), AUDIT_FAILURE_RETAKE((byte) 3), UPLOAD_SUCCEED((byte) 4), NOT_AUTH((byte) 5), TIMEOUT((byte) 6);

    private Byte code;

    FaceSyncStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static FaceSyncStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (FaceSyncStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
