package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.aggregation.rest.SetPersonInfoCommand;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** A SaaS build's change of the user's nickname, gender and avatar. */
public class SaasSetPersonInfoRequest extends RestRequestBase {

    public SaasSetPersonInfoRequest(Context context, SetPersonInfoCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/setPersonInfo");
    }
}
