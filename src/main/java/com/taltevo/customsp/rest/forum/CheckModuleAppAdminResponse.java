package com.taltevo.customsp.rest.forum;

public class CheckModuleAppAdminResponse {
    private Byte flag;

    public Byte getFlag() {
        return flag;
    }

    public void setFlag(Byte flag) {
        this.flag = flag;
    }
}
