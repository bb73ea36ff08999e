package com.taltevo.rest.user.user;

public enum VerificationCodeOperationType {
    CHANGE_PASSWORD("change_password"),
    ADMIN_LOGON("admin_logon"),
    BIND_PHONE("bind_phone");
    private String text;
    VerificationCodeOperationType(String text) {
        this.text = text;
    }
    public String getText() {
        return text;
    }
}
