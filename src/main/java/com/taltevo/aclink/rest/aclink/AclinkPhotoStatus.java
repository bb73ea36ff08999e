package com.taltevo.aclink.rest.aclink;

public enum AclinkPhotoStatus {
    AUDITING((byte) 0), AUDITSUCCEESSED((byte) 1), AUDITFAILED((byte) 2), INVALID((byte) 3);

    private Byte code;

    AclinkPhotoStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AclinkPhotoStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AclinkPhotoStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
