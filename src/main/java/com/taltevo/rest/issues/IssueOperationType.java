package com.taltevo.rest.issues;

/** What a task's operation record (a "dynamic" of the task) tells: the task was created or edited. */
public enum IssueOperationType {
    CREATE((byte) 1),
    UPDATE((byte) 2);

    private final byte code;

    IssueOperationType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static IssueOperationType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (IssueOperationType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
