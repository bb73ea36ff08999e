package com.taltevo.aclink.rest.aclink.weigen;

public class WeigenGroupQrDTO {
    private String groupName;
    private String qrCode;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
