package com.taltevo.android.imageloader;

/** How a request uses the memory cache. */
public enum CachePolicy {
    /** don't look the image up in the memory cache */
    NO_CACHE,
    /** don't keep the loaded image in the memory cache */
    NO_STORE
}
