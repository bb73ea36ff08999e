package com.taltevo.android.user.account.config;

/** The type of an item of the personal-center settings (PersonalCenterSettingDTO.type). */
public enum AccountConfigType {
    UNKNOWN((byte) 0),
    MEMBER_LEVEL((byte) 1),
    POINT((byte) 2);

    private final byte code;

    AccountConfigType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /** The type of a code; UNKNOWN for a missing or unknown code. */
    public static AccountConfigType fromCode(Byte code) {
        if (code != null) {
            for (AccountConfigType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
