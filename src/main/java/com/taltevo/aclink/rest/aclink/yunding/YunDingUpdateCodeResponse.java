package com.taltevo.aclink.rest.aclink.yunding;

public class YunDingUpdateCodeResponse {
    private Byte status;
    private String errorMsg;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
