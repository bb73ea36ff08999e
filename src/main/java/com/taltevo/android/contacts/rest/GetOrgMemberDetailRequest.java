package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization_v6.GetOrgMemberDetailCommand;
import com.taltevo.rest.organization_v6.GetOrgMemberDetailRestResponse;

/** A member of an organization: the departments the member belongs to. */
public class GetOrgMemberDetailRequest extends RestRequestBase {

    public GetOrgMemberDetailRequest(Context context, GetOrgMemberDetailCommand cmd) {
        super(context, cmd);
        setApi("/org/getOrgMemberDetail");
        setResponseClazz(GetOrgMemberDetailRestResponse.class);
    }
}
