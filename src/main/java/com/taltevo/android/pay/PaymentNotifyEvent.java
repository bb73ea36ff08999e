package com.taltevo.android.pay;

/**
 * The outcome of a payment, posted by the pay module: the order paid for, a status (0 paid,
 * -1 failed, -2 cancelled by the user), the error and the order's JSON as the payer sent it.
 * Written by P11 (office modules) with the members its subscribers read; the core's pay module
 * owns this class.
 */
public class PaymentNotifyEvent {

    private String orderNo;
    private int status;
    private int errorCode;
    private String errorDesc;
    private String orderJson;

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

    public String getOrderJson() {
        return orderJson;
    }
}
