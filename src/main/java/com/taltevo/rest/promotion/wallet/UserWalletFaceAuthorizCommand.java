package com.taltevo.rest.promotion.wallet;

public class UserWalletFaceAuthorizCommand {

    private String userId;

    private Integer namespaceId;

    private Byte vendorCode;

    private Long walletId;

    private Long paymentAccountId;

    public String faceImage;
    public String originalFaceImage;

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

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getOriginalFaceImage() {
        return originalFaceImage;
    }

    public void setOriginalFaceImage(String originalFaceImage) {
        this.originalFaceImage = originalFaceImage;
    }
}
