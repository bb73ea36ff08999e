package com.taltevo.customsp.rest.rentalv2;

public class SiteItemDTO {
    private String itemName;
    private Integer counts;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getCounts() {
        return counts;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }
}
