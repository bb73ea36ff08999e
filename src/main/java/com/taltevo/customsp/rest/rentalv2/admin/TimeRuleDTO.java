package com.taltevo.customsp.rest.rentalv2.admin;

public class TimeRuleDTO {
    private Byte rentalType;
    private Byte menuType;

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public Byte getMenuType() {
        return menuType;
    }

    public void setMenuType(Byte menuType) {
        this.menuType = menuType;
    }
}
