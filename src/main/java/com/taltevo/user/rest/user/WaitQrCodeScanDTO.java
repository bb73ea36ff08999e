package com.taltevo.user.rest.user;

public class WaitQrCodeScanDTO {
    private String confirmLogonId;

    public String getConfirmLogonId() {
        return confirmLogonId;
    }

    public void setConfirmLogonId(String confirmLogonId) {
        this.confirmLogonId = confirmLogonId;
    }
}
