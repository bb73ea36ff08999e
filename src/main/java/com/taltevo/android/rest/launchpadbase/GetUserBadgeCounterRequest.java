package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.modual.standardlaunchpad.ModuleBadgeCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.message.rest.messaging.BadgeCounterCommand;
import com.taltevo.message.rest.messaging.GetUserBadgeCounterRestResponse;
import com.taltevo.rest.RestResponseBase;

/** The user's badge counts per module; the answer replaces the kept badges. */
public class GetUserBadgeCounterRequest extends RestRequestBase {

    public GetUserBadgeCounterRequest(Context context, BadgeCounterCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/getUserBadgeCounter");
        setResponseClazz(GetUserBadgeCounterRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        ModuleBadgeCache.update(((GetUserBadgeCounterRestResponse) response).getResponse());
    }
}
