package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.neworganization.FindArchivesContactRestResponse;

/** A user's entry in an organization's personnel archives: his member detail and name there. */
public class FindArchivesContactRequest extends RestRequestBase {

    public FindArchivesContactRequest(Context context, FindArchivesContactCommand cmd) {
        super(context, cmd);
        setApi("/org/findArchivesContact");
        setResponseClazz(FindArchivesContactRestResponse.class);
    }
}
