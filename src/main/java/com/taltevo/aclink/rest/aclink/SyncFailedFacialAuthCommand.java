package com.taltevo.aclink.rest.aclink;

public class SyncFailedFacialAuthCommand {
    private Long photoId;

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }
}
