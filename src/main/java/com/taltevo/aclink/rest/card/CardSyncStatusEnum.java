package com.taltevo.aclink.rest.card;

public enum CardSyncStatusEnum {
    SYNCED((byte) 1), SYNC_FAILED((byte) 2);

    private Byte code;

    CardSyncStatusEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
