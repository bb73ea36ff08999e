package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBulletinCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsCommand;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsResponse;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsRestResponse;

/** The bulletins of a bulletin widget; the answer (cards and "more") is kept under the API key. */
public class ListBulletinsCardRequest extends RestRequestBase {

    public ListBulletinsCardRequest(Context context, ListBulletinsCardsCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listBulletinsCards");
        setResponseClazz(ListBulletinsCardsRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        ListBulletinsCardsResponse answer = ((ListBulletinsCardsRestResponse) response).getResponse();
        StandardBulletinCache.update(getContext(), getApiKey(), answer == null ? null : answer.getCards());
        if (answer != null) {
            LaunchPadMoreAction more = new LaunchPadMoreAction();
            more.setAppId(answer.getAppId());
            more.setClientHandlerType(answer.getClientHandlerType());
            more.setModuleId(answer.getModuleId());
            more.setRouter(answer.getRouter());
            LaunchPadMoreActionCache.update(getContext(), getApiKey(), more);
        }
    }
}
