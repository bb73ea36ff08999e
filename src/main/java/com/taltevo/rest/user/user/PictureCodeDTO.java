package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

/** Whether an SMS code to the phone needs a picture code first, and the picture (Base64 PNG) if so. */
public class PictureCodeDTO {

    private Byte needPictureCode;

    private String picture;

    public Byte getNeedPictureCode() {
        return needPictureCode;
    }

    public void setNeedPictureCode(Byte needPictureCode) {
        this.needPictureCode = needPictureCode;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
