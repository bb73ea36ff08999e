// Stand-in for Huawei update SDK's answer bean base (HTTP response code and the server's result code).
package com.huawei.updatesdk.common.framework.net.bean;

public class ResponseBean {
    private int responseCode;
    private int resultCode;

    public int getResponseCode() {
        return responseCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
