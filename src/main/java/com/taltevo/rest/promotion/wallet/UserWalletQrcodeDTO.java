package com.taltevo.rest.promotion.wallet;

import com.taltevo.android.app.StringFog;

public class UserWalletQrcodeDTO {

    private String userId;

    private Byte vendorCode;

    private Long paymentAccountId;

    private String qrcode;
    private String oneCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public Long getPaymentAccountId() {
        return paymentAccountId;
    }

    public void setPaymentAccountId(Long paymentAccountId) {
        this.paymentAccountId = paymentAccountId;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getOneCode() {
        return oneCode;
    }

    public void setOneCode(String oneCode) {
        this.oneCode = oneCode;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + userId + "'" +
                StringFog.decrypt("") + vendorCode +
                StringFog.decrypt("") + paymentAccountId +
                StringFog.decrypt("") + qrcode +
                StringFog.decrypt("") + oneCode +
                "}";
    }
}
