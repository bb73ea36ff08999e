package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class GetWifiMgmtRequest extends RestRequestBase {

    public GetWifiMgmtRequest(Context context, AclinkMgmtCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getWifiMgmt");
        setResponseClazz(ActivingRestResponse.class);
    }
}
