package com.taltevo.aclink.rest.aclink.yunding;

public class CheckCodeResponse {
    private Byte code;
    private String backCode;

    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public String getBackCode() {
        return backCode;
    }

    public void setBackCode(String backCode) {
        this.backCode = backCode;
    }
}
