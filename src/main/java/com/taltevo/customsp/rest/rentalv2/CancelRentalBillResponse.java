package com.taltevo.customsp.rest.rentalv2;

public class CancelRentalBillResponse {
    private Byte result;

    public Byte getResult() {
        return result;
    }

    public void setResult(Byte result) {
        this.result = result;
    }
}
