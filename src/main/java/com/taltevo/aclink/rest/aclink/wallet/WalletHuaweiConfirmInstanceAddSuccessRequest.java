package com.taltevo.aclink.rest.aclink.wallet;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/wallet/huawei/confirmInstanceAddSuccess; the answer is a WalletHuaweiConfirmInstanceAddSuccessRestResponse. */
public class WalletHuaweiConfirmInstanceAddSuccessRequest extends RestRequestBase {

    public WalletHuaweiConfirmInstanceAddSuccessRequest(Context context, WalletHuaweiInstanceCommand cmd) {
        super(context, cmd);
        setApi("/aclink/wallet/huawei/confirmInstanceAddSuccess");
        setResponseClazz(WalletHuaweiConfirmInstanceAddSuccessRestResponse.class);
    }
}
