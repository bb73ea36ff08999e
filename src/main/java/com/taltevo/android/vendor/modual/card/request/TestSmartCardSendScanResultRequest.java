package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.smartcard.command.SmartCardScanResultCommand;
import com.taltevo.rest.StringRestResponse;

/** Test: has the server send the user a scan result. */
public class TestSmartCardSendScanResultRequest extends RestRequestBase {

    public TestSmartCardSendScanResultRequest(Context context, SmartCardScanResultCommand cmd) {
        super(context, cmd);
        setApi("/smartcard/testSendSmartCardScanResult");
        setResponseClazz(StringRestResponse.class);
    }
}
