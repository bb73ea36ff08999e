package com.taltevo.android.vendor.custom.rongjiang.rest;

import android.content.Context;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.dingzhi.rongjiang.RongjiangGetUserAuthInfoRestResponse;
import com.taltevo.rest.user.user.UserInfo;

/** RongJiang's real-name record of the user (by ID number and phone). */
public class GetUserAuthInfoRequest extends RestRequestBase {

    public GetUserAuthInfoRequest(Context context, DingzhiRongjiangGetUserAuthInfoCommand cmd) {
        super(context, cmd);
        setApi("/dingzhi/rongjiang/getUserAuthInfo");
        setResponseClazz(RongjiangGetUserAuthInfoRestResponse.class);
    }

    /** The same request sent in the background (the data sync), whose answer the caller takes in with loadUserAuthInfo. */
    public GetUserAuthInfoRequest(Context context, DingzhiRongjiangGetUserAuthInfoCommand cmd, boolean background) {
        this(context, cmd);
    }

    /** Keeps the ID number of the record the server has for the user in the user's info. */
    public void loadUserAuthInfo(RongjiangGetUserAuthInfoRestResponse response) {
        DingzhiRongjiangUserAuthDTO dto = response == null ? null : response.getResponse();
        UserInfo userInfo = UserInfoCache.getUserInfo();
        if (dto == null || userInfo == null || dto.getIdCardNumber() == null) {
            return;
        }
        userInfo.setIdentityNumber(dto.getIdCardNumber());
        UserInfoCache.saveUserInfo(userInfo);
    }
}
