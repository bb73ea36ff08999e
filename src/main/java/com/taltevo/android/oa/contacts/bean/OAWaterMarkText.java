package com.taltevo.android.oa.contacts.bean;

/** Event: the watermark text of the user's contact lists is known (GetContactWatermarkService). */
public class OAWaterMarkText {

    private final String waterMark;

    public OAWaterMarkText(String waterMark) {
        this.waterMark = waterMark;
    }

    public String getWaterMark() {
        return waterMark;
    }
}
