package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.CheckWxAuthIsBindPhoneRestResponse;
import com.taltevo.rest.user.user.WxAuthCallBackCommand;

/** Hands the WeChat authorisation code to the server, which answers whether a phone is bound to that WeChat user. */
public class WxAuthCallbackByAppRequest extends RestRequestBase {

    public WxAuthCallbackByAppRequest(Context context, WxAuthCallBackCommand cmd) {
        super(context, cmd);
        setApi("/user/wxAuthCallbackByApp");
        setResponseClazz(CheckWxAuthIsBindPhoneRestResponse.class);
    }
}
