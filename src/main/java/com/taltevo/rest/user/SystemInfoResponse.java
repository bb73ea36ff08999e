package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class SystemInfoResponse {
    private Byte licenseNoticeStatus;

    private Long expireDate;

    private Long paymentPlatform;

    private String contentServer;

    public Byte getLicenseNoticeStatus() {
        return licenseNoticeStatus;
    }

    public void setLicenseNoticeStatus(Byte licenseNoticeStatus) {
        this.licenseNoticeStatus = licenseNoticeStatus;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public Long getPaymentPlatform() {
        return paymentPlatform;
    }

    public void setPaymentPlatform(Long paymentPlatform) {
        this.paymentPlatform = paymentPlatform;
    }

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
