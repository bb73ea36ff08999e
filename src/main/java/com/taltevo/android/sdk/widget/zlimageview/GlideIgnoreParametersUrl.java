package com.taltevo.android.sdk.widget.zlimageview;

import android.content.Context;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * A Glide URL whose cache key leaves out the query, so the same image with different size or
 * token parameters is cached once.
 */
public class GlideIgnoreParametersUrl extends GlideUrl {

    private final String mUrl;

    public GlideIgnoreParametersUrl(Context context, String url) {
        super(url);
        mUrl = url;
    }

    @Override
    public String getCacheKey() {
        int index = mUrl.indexOf('?');
        return index < 0 ? mUrl : mUrl.substring(0, index);
    }
}
