package com.taltevo.android.vendor.custom.innoplus.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.ListMasonryTabDataRestResponse;

import java.util.HashMap;
import java.util.Map;

/** One page of a bottom-list tab's data: the tab's own API path (with its parameters), from the page anchor on. */
public class GetMasonryTabDataForShuionworkxRequest extends RestRequestBase {

    private final Long mPageAnchor;

    public GetMasonryTabDataForShuionworkxRequest(Context context, String url, Long pageAnchor) {
        super(context, command(pageAnchor));
        mPageAnchor = pageAnchor;
        setApi(url);
        setResponseClazz(ListMasonryTabDataRestResponse.class);
    }

    private static Map<String, Long> command(Long pageAnchor) {
        Map<String, Long> cmd = new HashMap<>();
        cmd.put("pageAnchor", pageAnchor);
        return cmd;
    }

    public Long getPageAnchor() {
        return mPageAnchor;
    }
}
