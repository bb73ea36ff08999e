package com.taltevo.aclink.rest.aclink;

public class FacialRecognitionPhotoByUserDTO {
    private String ownerName;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
