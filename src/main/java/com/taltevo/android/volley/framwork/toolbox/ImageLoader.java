package com.taltevo.android.volley.framwork.toolbox;

import android.graphics.Bitmap;

import com.taltevo.android.volley.framwork.RequestQueue;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.tools.VolleyUtils;

import java.util.List;

/**
 * Loads images by URL: from the memory cache at once, otherwise through the request queue (whose
 * disk cache keeps the fetched bytes). Cache keys are the URL without the query parameters named
 * by setIgnoreCacheUrlParams, so URLs that differ only in those share one entry.
 */
public class ImageLoader {

    /** The memory cache of decoded images. */
    public interface ImageCache {
        Bitmap getBitmap(String key);

        void putBitmap(String key, Bitmap bitmap);
    }

    /** Receives the image (or an error), on the main thread. */
    public interface ImageListener extends Response.ErrorListener {
        /** isImmediate is true when the image came from the memory cache during get(). */
        void onResponse(ImageContainer container, boolean isImmediate);
    }

    /** One load: its URL, and its image once there. */
    public static class ImageContainer {
        private final String mRequestUrl;
        private Bitmap mBitmap;
        private ImageRequest mRequest;

        ImageContainer(String requestUrl, Bitmap bitmap) {
            mRequestUrl = requestUrl;
            mBitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public String getRequestUrl() {
            return mRequestUrl;
        }

        public void cancelRequest() {
            if (mRequest != null) {
                mRequest.cancel();
            }
        }
    }

    private final RequestQueue mRequestQueue;
    private final ImageCache mCache;
    private List<String> mIgnoreCacheUrlParams;

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        mRequestQueue = queue;
        mCache = imageCache;
    }

    public void setIgnoreCacheUrlParams(List<String> params) {
        mIgnoreCacheUrlParams = params;
    }

    public String getCacheKey(String url) {
        return VolleyUtils.ignoreCacheUrlParams(url, mIgnoreCacheUrlParams);
    }

    /** The image if it is in the memory cache, else null. */
    public Bitmap fromCacheOnly(String url) {
        if (url == null || mCache == null) {
            return null;
        }
        return mCache.getBitmap(getCacheKey(url));
    }

    public ImageContainer get(String url, ImageListener listener) {
        return get(url, listener, 0, 0);
    }

    public ImageContainer get(String url, final ImageListener listener, int maxWidth, int maxHeight) {
        final String cacheKey = getCacheKey(url);
        Bitmap cached = fromCacheOnly(url);
        if (cached != null) {
            ImageContainer container = new ImageContainer(url, cached);
            if (listener != null) {
                listener.onResponse(container, true);
            }
            return container;
        }
        final ImageContainer container = new ImageContainer(url, null);
        if (listener != null) {
            listener.onResponse(container, true);
        }
        container.mRequest = new ImageRequest(url, cacheKey, bitmap -> {
            if (mCache != null) {
                mCache.putBitmap(cacheKey, bitmap);
            }
            container.mBitmap = bitmap;
            if (listener != null) {
                listener.onResponse(container, false);
            }
        }, maxWidth, maxHeight, (VolleyError error) -> {
            if (listener != null) {
                listener.onErrorResponse(error);
            }
        });
        mRequestQueue.add(container.mRequest);
        return container;
    }
}
