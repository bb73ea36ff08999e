package com.taltevo.android.vendor.custom.rongjiang.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.dingzhi.rongjiang.RongjiangGetUserAuthInfoRestResponse;

/** RongJiang's real-name record of the user (by ID number and phone). */
public class GetUserAuthInfoRequest extends RestRequestBase {

    public GetUserAuthInfoRequest(Context context, DingzhiRongjiangGetUserAuthInfoCommand cmd) {
        super(context, cmd);
        setApi("/dingzhi/rongjiang/getUserAuthInfo");
        setResponseClazz(RongjiangGetUserAuthInfoRestResponse.class);
    }
}
