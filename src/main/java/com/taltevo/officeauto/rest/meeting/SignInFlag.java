package com.taltevo.officeauto.rest.meeting;

public enum SignInFlag {
    NO((byte) 0);

    private Byte code;

    SignInFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
