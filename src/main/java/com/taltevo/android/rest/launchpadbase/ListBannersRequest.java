package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.advertisement.controller.ListBannersRestResponse;
import com.taltevo.rest.promotion.launchpadbase.ListBannersCommand;
import com.taltevo.rest.promotion.launchpadbase.ListBannersResponse;

/** The banners of a banner widget; the answer (banners and "more") is kept under the API key. */
public class ListBannersRequest extends RestRequestBase {

    public ListBannersRequest(Context context, ListBannersCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listBanners");
        setResponseClazz(ListBannersRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        ListBannersResponse answer = ((ListBannersRestResponse) response).getResponse();
        StandardBannerCache.update(getContext(), getApiKey(), answer == null ? null : answer.getDtos());
        LaunchPadMoreAction more = new LaunchPadMoreAction();
        more.setRouter(answer == null ? null : answer.getMoreRouter());
        LaunchPadMoreActionCache.update(getContext(), getApiKey(), more);
    }
}
