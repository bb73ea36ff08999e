package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.smartcard.command.SmartCardScanResultWithRouterPageCommand;
import com.taltevo.rest.StringRestResponse;

/** Test: has the server send the user a scan result that opens a page. */
public class TestSendSmartCardScanResultWithRouterPageRequest extends RestRequestBase {

    public TestSendSmartCardScanResultWithRouterPageRequest(Context context, SmartCardScanResultWithRouterPageCommand cmd) {
        super(context, cmd);
        setApi("/smartcard/testSendSmartCardScanResultWithRouterPage");
        setResponseClazz(StringRestResponse.class);
    }
}
