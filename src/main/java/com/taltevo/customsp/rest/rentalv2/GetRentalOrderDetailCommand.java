package com.taltevo.customsp.rest.rentalv2;

public class GetRentalOrderDetailCommand {
    private Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
