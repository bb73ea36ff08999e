package com.taltevo.android.pay;

/** The outcome of a payment (status 0 paid, -1 failed, -2 cancelled by the user), posted on EventBus. */
public class PaymentNotifyEvent {

    private final String orderNo;
    private final int status;
    private final int errorCode;
    private final String errorDesc;
    private final String orderJson;

    public PaymentNotifyEvent(String orderNo, int status, int errorCode, String errorDesc, String orderJson) {
        this.orderNo = orderNo;
        this.status = status;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.orderJson = orderJson;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    /** The order as the caller gave it (JSON), when the caller keys its payments by it. */
    public String getOrderJson() {
        return orderJson;
    }
}
