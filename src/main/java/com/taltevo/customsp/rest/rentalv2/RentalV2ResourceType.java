package com.taltevo.customsp.rest.rentalv2;

public enum RentalV2ResourceType {
    GROUP_VISIT("group_visit"), VIP_PARKING("vip_parking");

    private String code;

    RentalV2ResourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
