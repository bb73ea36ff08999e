package com.taltevo.android.sdk.glide;

import com.bumptech.glide.request.RequestOptions;

/** The request options of the app's Glide API ({@link GlideRequests} keeps its options as these). */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
