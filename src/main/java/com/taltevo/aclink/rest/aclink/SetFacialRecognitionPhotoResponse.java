package com.taltevo.aclink.rest.aclink;

public class SetFacialRecognitionPhotoResponse {
    private Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
