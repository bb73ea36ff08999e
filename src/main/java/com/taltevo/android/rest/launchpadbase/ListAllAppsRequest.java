package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;

/**
 * The apps of a launch-pad group (a navigator's items), plain and by category; the answer is kept
 * under {@link #getCustomCacheKey()}, from where the navigator shows it at its next start.
 */
public class ListAllAppsRequest extends RestRequestBase {

    public ListAllAppsRequest(Context context, ListAllAppsCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listAllApps");
        setResponseClazz(ListAllAppsRestResponse.class);
    }

    /** The key the group's apps are kept under: its group and the context (community, company). */
    public String getCustomCacheKey() {
        ListAllAppsCommand cmd = (ListAllAppsCommand) getCommand();
        return getApi() + "#" + (cmd == null ? "" : cmd.getGroupId() + "#" + GsonHelper.toJson(cmd.getContext()));
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        ListAllAppsResponse answer = ((ListAllAppsRestResponse) response).getResponse();
        LaunchPadAppsCache.update(getContext(), getCustomCacheKey(), answer == null ? null : answer.getDefaultDtos());
        LaunchPadAppCategoryCache.update(getContext(), getCustomCacheKey(), answer == null ? null : answer.getCategoryDtos());
    }
}
