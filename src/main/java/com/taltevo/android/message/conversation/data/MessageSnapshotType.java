package com.taltevo.android.message.conversation.data;

/** The kind of a row of the session list. */
public enum MessageSnapshotType {
    /** The last message of a message session. */
    MESSAGE_SESSION(1);

    private final int code;

    MessageSnapshotType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static MessageSnapshotType fromCode(int code) {
        for (MessageSnapshotType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
