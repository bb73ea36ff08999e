package com.taltevo.officeauto.rest.notice;

public class UserContactSimpleInfoDTO {
    private String contactName;
    private String contactToken;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }
}
