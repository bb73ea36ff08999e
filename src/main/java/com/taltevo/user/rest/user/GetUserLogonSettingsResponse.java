package com.taltevo.user.rest.user;

public class GetUserLogonSettingsResponse {
    private Byte showLdapLogonFlag;
    private String ldapLogonNotice;

    public Byte getShowLdapLogonFlag() {
        return showLdapLogonFlag;
    }

    public void setShowLdapLogonFlag(Byte showLdapLogonFlag) {
        this.showLdapLogonFlag = showLdapLogonFlag;
    }

    public String getLdapLogonNotice() {
        return ldapLogonNotice;
    }

    public void setLdapLogonNotice(String ldapLogonNotice) {
        this.ldapLogonNotice = ldapLogonNotice;
    }
}
