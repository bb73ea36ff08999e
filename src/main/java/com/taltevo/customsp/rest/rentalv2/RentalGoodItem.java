package com.taltevo.customsp.rest.rentalv2;

public class RentalGoodItem {
    private String itemName;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
