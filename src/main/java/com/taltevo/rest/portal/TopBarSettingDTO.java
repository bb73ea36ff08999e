package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class TopBarSettingDTO {
    private Byte topBarSettingType;

    private Byte status;

    public Byte getTopBarSettingType() {
        return topBarSettingType;
    }

    public void setTopBarSettingType(Byte topBarSettingType) {
        this.topBarSettingType = topBarSettingType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
