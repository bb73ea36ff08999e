package com.taltevo.customsp.rest.rentalv2;

public class GetCancelOrderTipResponse {
    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
