package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;

public class WaitQrCodeScanRestResponse extends RestResponseBase {

    private WaitQrCodeScanDTO response;

    public WaitQrCodeScanDTO getResponse() {
        return response;
    }

    public void setResponse(WaitQrCodeScanDTO response) {
        this.response = response;
    }
}
