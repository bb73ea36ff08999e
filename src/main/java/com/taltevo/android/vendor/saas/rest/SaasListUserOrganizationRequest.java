package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aggregation.rest.aggregation.PersonListUserOrganizationRestResponse;

/** The addresses (families, companies) the SaaS person is authenticated for, in every namespace. */
public class SaasListUserOrganizationRequest extends RestRequestBase {

    public SaasListUserOrganizationRequest(Context context) {
        super(context);
        setApi("/aggregation/listUserOrganization");
        setResponseClazz(PersonListUserOrganizationRestResponse.class);
    }
}
