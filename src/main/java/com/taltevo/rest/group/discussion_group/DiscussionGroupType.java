package com.taltevo.rest.group.discussion_group;

public enum DiscussionGroupType {
    FAMILY_DISCUSSION_GROUP((byte) 1),
    ORGANIZATION_DISCUSSION_GROUP((byte) 2);

    private byte code;

    DiscussionGroupType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static DiscussionGroupType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DiscussionGroupType flag : DiscussionGroupType.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
