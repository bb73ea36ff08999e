package com.taltevo.rest.smartcard.dto;

import com.taltevo.util.StringHelper;

public class SmartCardSettingsDTO {
    private Byte smartCardAnnouncementFlag;

    private Byte backgroundType;

    private String backgroundUrl;

    public Byte getSmartCardAnnouncementFlag() {
        return smartCardAnnouncementFlag;
    }

    public void setSmartCardAnnouncementFlag(Byte smartCardAnnouncementFlag) {
        this.smartCardAnnouncementFlag = smartCardAnnouncementFlag;
    }

    public Byte getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(Byte backgroundType) {
        this.backgroundType = backgroundType;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
