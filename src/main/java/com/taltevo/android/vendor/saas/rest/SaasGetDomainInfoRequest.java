package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/** The SaaS domain the app talks to (its namespaces); asked first, before anything else of a SaaS start. */
public class SaasGetDomainInfoRequest extends RestRequestBase {

    public SaasGetDomainInfoRequest(Context context) {
        super(context);
        setApi("/aggregation/getDomainInfo");
    }
}
