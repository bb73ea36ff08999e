package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsResponse;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsRestResponse;

/** The apps of a card widget; the answer replaces those kept under the API key (watchers reload). */
public class ListLaunchPadAppsRequest extends RestRequestBase {

    public ListLaunchPadAppsRequest(Context context, com.taltevo.rest.launchpadbase.ListLaunchPadAppsCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listLaunchPadApps");
        setResponseClazz(ListLaunchPadAppsRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        ListLaunchPadAppsResponse answer = ((ListLaunchPadAppsRestResponse) response).getResponse();
        LaunchPadAppsCache.update(getContext(), getApiKey(), answer == null ? null : answer.getApps());
    }
}
