/*
 * Holds a QR code string returned for a pay user, together with the business user id, pay user id
 * and vendor code it belongs to.
 */
package com.taltevo.pay.user;

public class ThirdQrCodeCommandResponse {

    private String bizUserId;

    private Long payUserId;

    private String qrCode;

    /**
     * A primitive byte, unlike the boxed vendor codes elsewhere, so an unset value reads as 0,
     * never null.
     */
    private byte vendorCode;

    public String getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public Long getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(Long payUserId) {
        this.payUserId = payUserId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(byte vendorCode) {
        this.vendorCode = vendorCode;
    }
}
