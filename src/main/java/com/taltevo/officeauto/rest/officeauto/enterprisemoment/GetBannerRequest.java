package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.GetBannerCommand;

public class GetBannerRequest extends RestRequestBase {

    public GetBannerRequest(Context context, GetBannerCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/getBanner");
        setResponseClazz(EnterprisemomentGetBannerRestResponse.class);
    }
}
