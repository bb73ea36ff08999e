package com.taltevo.customsp.rest.rentalv2.admin;

public enum AttachmentType {
    TEXT_REMARK((byte) 0), SHOW_CONTENT((byte) 1), ATTACHMENT((byte) 2), RECOMMEND_USER((byte) 3), GOOD_ITEM((byte) 4);

    private Byte code;

    AttachmentType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AttachmentType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AttachmentType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
