package com.taltevo.aclink.rest.aclink.key;

public class KeyOpenModeDTO {
    private Byte pwd;
    private Byte remote;
    private Byte bt;
    private KeyPwdInfoDTO pwdInfo;

    public Byte getPwd() {
        return pwd;
    }

    public void setPwd(Byte pwd) {
        this.pwd = pwd;
    }

    public Byte getRemote() {
        return remote;
    }

    public void setRemote(Byte remote) {
        this.remote = remote;
    }

    public Byte getBt() {
        return bt;
    }

    public void setBt(Byte bt) {
        this.bt = bt;
    }

    public KeyPwdInfoDTO getPwdInfo() {
        return pwdInfo;
    }

    public void setPwdInfo(KeyPwdInfoDTO pwdInfo) {
        this.pwdInfo = pwdInfo;
    }
}
