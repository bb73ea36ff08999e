package com.taltevo.android.user.account.event;

/** How a logon that needed the administrator's SMS code ended. */
public class AdminLogonVerifiedEvent {

    private final boolean success;
    private final String errorDesc;
    private final Integer errorCode;

    public AdminLogonVerifiedEvent(boolean success) {
        this(success, null, null);
    }

    public AdminLogonVerifiedEvent(boolean success, String errorDesc) {
        this(success, errorDesc, null);
    }

    public AdminLogonVerifiedEvent(boolean success, String errorDesc, Integer errorCode) {
        this.success = success;
        this.errorDesc = errorDesc;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
