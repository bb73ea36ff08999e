package com.taltevo.rest.promotion.wallet;

import com.taltevo.android.app.StringFog;

public class UserWalletCommand {

    private String userId;

    private Integer namespaceId;

    private Byte vendorCode;

    private String vendorName;

    private Long walletId;

    private Long paymentAccountId;

    private Byte status;

    private Byte isPrimary;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public Long getWalletId() {
        return walletId;
    }

    public void setWalletId(Long walletId) {
        this.walletId = walletId;
    }

    public Long getPaymentAccountId() {
        return paymentAccountId;
    }

    public void setPaymentAccountId(Long paymentAccountId) {
        this.paymentAccountId = paymentAccountId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Byte isPrimary) {
        this.isPrimary = isPrimary;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + userId + "'" +
                StringFog.decrypt("") + namespaceId +
                StringFog.decrypt("") + vendorCode +
                StringFog.decrypt("") + vendorName + "'" +
                StringFog.decrypt("") + walletId +
                StringFog.decrypt("") + paymentAccountId +
                StringFog.decrypt("") + status +
                StringFog.decrypt("") + isPrimary +
                "}";
    }
}
