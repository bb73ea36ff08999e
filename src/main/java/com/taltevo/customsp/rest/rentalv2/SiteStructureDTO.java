package com.taltevo.customsp.rest.rentalv2;

public class SiteStructureDTO {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
