package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class WaiteQRCodeScanCommand {
    private String qrCodeLogonId;

    public String getQrCodeLogonId() {
        return qrCodeLogonId;
    }

    public void setQrCodeLogonId(String qrCodeLogonId) {
        this.qrCodeLogonId = qrCodeLogonId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
