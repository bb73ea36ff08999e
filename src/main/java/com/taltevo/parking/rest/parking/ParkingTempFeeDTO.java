package com.taltevo.parking.rest.parking;

import java.math.BigDecimal;

public class ParkingTempFeeDTO {
    private BigDecimal price;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
