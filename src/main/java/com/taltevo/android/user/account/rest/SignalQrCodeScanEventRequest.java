package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.WaiteQRCodeScanCommand;
import com.taltevo.user.rest.user.WaitQrCodeScanRestResponse;

/** Tells the server that the QR code of a PC logon has been scanned; the answer names the logon to confirm. */
public class SignalQrCodeScanEventRequest extends RestRequestBase {

    public SignalQrCodeScanEventRequest(Context context, WaiteQRCodeScanCommand cmd) {
        super(context, cmd);
        setApi("/user/signalQrCodeScanEvent");
        setResponseClazz(WaitQrCodeScanRestResponse.class);
    }
}
