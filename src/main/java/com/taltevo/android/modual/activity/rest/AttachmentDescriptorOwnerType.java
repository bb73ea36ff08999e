package com.taltevo.android.modual.activity.rest;

/** What a picture of an activity is: its cover, or a picture of its detail text. */
public enum AttachmentDescriptorOwnerType {
    COVER((byte) 1), DETAIL((byte) 2);

    private final byte code;

    AttachmentDescriptorOwnerType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
