package com.taltevo.android.message.conversation.data;

/** What a message's body holds; the code travels in MessageDTO.bodyType. */
public enum BodyType {
    TEXT("TEXT"),
    IMAGE("IMAGE"),
    AUDIO("AUDIO"),
    LINK("LINK"),
    INNER_LINK("INNER_LINK"),
    NOTIFY("NOTIFY"),
    UNKNOWN("UNKNOWN");

    private final String code;

    BodyType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static BodyType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (BodyType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
