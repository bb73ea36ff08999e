package com.taltevo.aclink.rest.aclink.wallet;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/wallet/huawei/getInstanceStatus; the answer is a WalletHuaweiGetInstanceStatusRestResponse. */
public class WalletHuaweiGetInstanceStatusRequest extends RestRequestBase {

    public WalletHuaweiGetInstanceStatusRequest(Context context, WalletHuaweiInstanceCommand cmd) {
        super(context, cmd);
        setApi("/aclink/wallet/huawei/getInstanceStatus");
        setResponseClazz(WalletHuaweiGetInstanceStatusRestResponse.class);
    }
}
