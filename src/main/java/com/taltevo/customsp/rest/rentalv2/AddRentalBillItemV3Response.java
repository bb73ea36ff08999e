package com.taltevo.customsp.rest.rentalv2;

public class AddRentalBillItemV3Response {
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
