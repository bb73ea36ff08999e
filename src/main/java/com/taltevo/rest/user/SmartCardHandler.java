package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * A function of the smart card (door access, payment, visitor pass...): the module and app it
 * belongs to, its kind (smartCardType), its title, and the code it shows (data).
 */
public class SmartCardHandler {
    private Long moduleId;
    private Long appOriginId;
    private Byte smartCardType;
    private String title;
    private String iconUrl;
    private String data;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getAppOriginId() {
        return appOriginId;
    }

    public void setAppOriginId(Long appOriginId) {
        this.appOriginId = appOriginId;
    }

    public Byte getSmartCardType() {
        return smartCardType;
    }

    public void setSmartCardType(Byte smartCardType) {
        this.smartCardType = smartCardType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
