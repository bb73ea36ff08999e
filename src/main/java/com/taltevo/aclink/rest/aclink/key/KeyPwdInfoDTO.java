package com.taltevo.aclink.rest.aclink.key;

public class KeyPwdInfoDTO {
    private String newPwd;

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
