package com.taltevo.rest.launchpadbase;

public enum LicenseNoticeStatus {
    NORMAL((byte) 0),
    EXPIRED((byte) 1);

    private byte code;

    LicenseNoticeStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
