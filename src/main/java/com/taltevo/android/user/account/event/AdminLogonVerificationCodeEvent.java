package com.taltevo.android.user.account.event;

/** The administrator's SMS code was entered: the logon that asked for it is sent again with it. */
public class AdminLogonVerificationCodeEvent {

    public final String code;

    public AdminLogonVerificationCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
