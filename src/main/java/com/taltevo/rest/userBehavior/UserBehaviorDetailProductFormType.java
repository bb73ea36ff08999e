package com.taltevo.rest.userBehavior;

/** The product a tracked event belongs to. */
public enum UserBehaviorDetailProductFormType {
    PLATFORM((byte) 1),
    SERVICE_MARKET((byte) 2),
    OTHER((byte) 3);

    private final Byte code;

    UserBehaviorDetailProductFormType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
