package com.taltevo.customsp.rest.customsp.servicehotline;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.servicehotline.HotlineListActiveUserAddress;

public class HotlineListActiveUserAddressRequest extends RestRequestBase {

    public HotlineListActiveUserAddressRequest(Context context, HotlineListActiveUserAddress cmd) {
        super(context, cmd);
        setApi("/hotline/listActiveUserAddress");
        setResponseClazz(HotlineListActiveUserAddressRestResponse.class);
    }
}
