package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.news.UiNewsListNewsBySceneRestResponse;
import com.taltevo.customsp.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.customsp.rest.ui.news.ListNewsBySceneResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * The news of a news widget (its category, in the scene); the answer replaces those kept for the
 * request and the widget (the request's tag). How many were kept before is told by
 * {@link #getPreviousCacheCount()}.
 */
public class ListNewsBySceneRequest extends RestRequestBase {

    private int mPreviousCacheCount;

    public ListNewsBySceneRequest(Context context, ListNewsBySceneCommand cmd) {
        super(context, cmd);
        setApi("/news/listNewsByScene");
        setResponseClazz(UiNewsListNewsBySceneRestResponse.class);
    }

    public int getPreviousCacheCount() {
        return mPreviousCacheCount;
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        String tag = getTag() == null ? null : String.valueOf(getTag());
        mPreviousCacheCount = NewsCache.count(getContext(), getApiKey(), tag);
        ListNewsBySceneResponse answer = ((UiNewsListNewsBySceneRestResponse) response).getResponse();
        NewsCache.update(getContext(), getApiKey(), tag, answer == null ? null : answer.getNewsList());
    }
}
