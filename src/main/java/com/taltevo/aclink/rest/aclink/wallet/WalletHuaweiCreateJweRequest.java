package com.taltevo.aclink.rest.aclink.wallet;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/wallet/huawei/createJwe; the answer is a WalletHuaweiCreateJweRestResponse. */
public class WalletHuaweiCreateJweRequest extends RestRequestBase {

    public WalletHuaweiCreateJweRequest(Context context, WalletHuaweiInstanceCommand cmd) {
        super(context, cmd);
        setApi("/aclink/wallet/huawei/createJwe");
        setResponseClazz(WalletHuaweiCreateJweRestResponse.class);
    }
}
