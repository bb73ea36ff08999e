package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.SearchSelfRemindsRestResponse;
import com.taltevo.rest.remind.command.SearchRemindsCommand;

/** The user's reminders whose text holds the keywords, one page from the anchor. */
public class SearchSelfRemindsRequest extends RestRequestBase {

    public SearchSelfRemindsRequest(Context context, SearchRemindsCommand cmd) {
        super(context, cmd);
        setApi("/remind/searchSelfReminds");
        setResponseClazz(SearchSelfRemindsRestResponse.class);
    }
}
