package com.taltevo.android.user.profile;

/** A user's gender as the server codes it. */
public enum Gender {
    SECRET((byte) 0),
    MALE((byte) 1),
    FEMALE((byte) 2);

    private final byte code;

    Gender(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /** The gender of a code; an unknown or missing code is SECRET. */
    public static Gender fromCode(Byte code) {
        if (code != null) {
            for (Gender gender : values()) {
                if (gender.code == code) {
                    return gender;
                }
            }
        }
        return SECRET;
    }
}
