// Stand-in for Huawei Wallet's pass SDK: there is no Huawei Wallet here, so a pass can never be added.
package com.hw.passsdk;

import android.content.Context;

public class WalletPassApi {
    public static final String CODE_NO_WALLET = "-1";

    private final Context mContext;

    public WalletPassApi(Context context) {
        this.mContext = context;
    }

    public WalletPassApiResponse canAddPass(String appId, String passType) {
        return new WalletPassApiResponse(CODE_NO_WALLET, "Huawei Wallet is not available on this device");
    }
}
