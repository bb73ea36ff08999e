package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.smartcard.command.ListSmartCardNewsCommand;
import com.taltevo.rest.smartcard.ListSmartCardNewsRestResponse;

/** The smart card's news (bulletins) of a community. */
public class ListSmartCardNewsRequest extends RestRequestBase {

    public ListSmartCardNewsRequest(Context context, ListSmartCardNewsCommand cmd) {
        super(context, cmd);
        setApi("/smartcard/listSmartCardNews");
        setResponseClazz(ListSmartCardNewsRestResponse.class);
    }
}
