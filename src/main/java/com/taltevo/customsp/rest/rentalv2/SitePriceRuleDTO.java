package com.taltevo.customsp.rest.rentalv2;

public class SitePriceRuleDTO {
    private Byte priceType;

    public Byte getPriceType() {
        return priceType;
    }

    public void setPriceType(Byte priceType) {
        this.priceType = priceType;
    }
}
