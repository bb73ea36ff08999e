package com.taltevo.aclink.rest.aclink;

public class ThirdPartCustomConfigResponse {
    private String dynamicPwd;

    public String getDynamicPwd() {
        return dynamicPwd;
    }

    public void setDynamicPwd(String dynamicPwd) {
        this.dynamicPwd = dynamicPwd;
    }

}
