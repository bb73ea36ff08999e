package com.taltevo.rest.namespace.admin;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;

/**
 * Asks for the locales that are active in a namespace; the answer is a list of LocaleConfigDTO.
 */
public class GetNamespaceActiveLocaleConfigsRequest extends RestRequestBase {

    public GetNamespaceActiveLocaleConfigsRequest(Context context, GetNamespaceDetailCommand cmd) {
        super(context, cmd);
        setApi("/namespace/admin/getNamespaceActiveLocaleConfigs");
        setResponseClazz(NamespaceGetNamespaceActiveLocaleConfigsRestResponse.class);
    }
}
