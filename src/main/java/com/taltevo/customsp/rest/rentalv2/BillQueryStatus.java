package com.taltevo.customsp.rest.rentalv2;

public enum BillQueryStatus {
    APPROVING((byte) 1), UNPAY((byte) 2), VALID((byte) 3), OWNFEE((byte) 4);

    private Byte code;

    BillQueryStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
