package com.taltevo.android.pay;

/** An order as a page hands it to the payment module. */
public class ZlPayOrderInfoDTO {
    public String subject;
    public String body;
    public String totalFee;
    public String orderNo;
    public String orderType;
    public String signature;
    public String appKey;
    public long timestamp;
    public int randomNum;
}
