package com.taltevo.customsp.rest.rentalv2;

public enum UserEvaluationStatusEnum {
    WAITING_EVALUATE((byte) 0), EVALUATED((byte) 1);

    private Byte code;

    UserEvaluationStatusEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
