package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

public class PersonalCenterSettingDTO {
    private String name;

    private Byte type;

    private Byte showable;

    private String linkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Byte getShowable() {
        return showable;
    }

    public void setShowable(Byte showable) {
        this.showable = showable;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
