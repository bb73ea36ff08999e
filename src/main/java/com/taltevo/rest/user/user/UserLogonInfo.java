package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

/** What a logon answers: the user and the login token that signs the user on again later. */
public class UserLogonInfo {

    private Long uid;

    private String loginToken;

    private UserInfo userInfo;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
