package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/** The logged-on user's real name and ID card number, for real-name authentication. */
public class RealNameAuthenticationCommand {
    private String realName;

    private String identityNumber;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
