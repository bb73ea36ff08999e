package com.taltevo.customsp.rest.rentalv2;

import java.util.List;

public class ListRentalBillsResponse {
    private List<RentalOrderDTO> orders;

    public List<RentalOrderDTO> getOrders() {
        return orders;
    }

    public void setOrders(List<RentalOrderDTO> orders) {
        this.orders = orders;
    }
}
