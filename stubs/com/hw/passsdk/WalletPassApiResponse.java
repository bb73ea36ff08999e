// Stand-in for Huawei Wallet's pass SDK answer (return code and text).
package com.hw.passsdk;

public class WalletPassApiResponse {
    private final String returnCode;
    private final String returnRes;

    public WalletPassApiResponse(String returnCode, String returnRes) {
        this.returnCode = returnCode;
        this.returnRes = returnRes;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnRes() {
        return returnRes;
    }
}
