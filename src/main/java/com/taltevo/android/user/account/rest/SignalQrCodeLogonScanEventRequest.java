package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.QrCodeLogonUserInfoCommand;

/** Confirms (flag 1) or cancels (flag 0) the PC logon of a scanned QR code for the signed-in user. */
public class SignalQrCodeLogonScanEventRequest extends RestRequestBase {

    public SignalQrCodeLogonScanEventRequest(Context context, QrCodeLogonUserInfoCommand cmd) {
        super(context, cmd);
        setApi("/user/signalQrCodeLogonScanEvent");
    }

    public Byte getConfirmLogonFlag() {
        return ((QrCodeLogonUserInfoCommand) getCommand()).getConfirmLogonFlag();
    }
}
