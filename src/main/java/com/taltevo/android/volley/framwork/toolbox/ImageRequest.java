package com.taltevo.android.volley.framwork.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;

/**
 * Fetches an image (from the cache when stored there) and decodes it, scaled down by powers of
 * two to at most maxWidth x maxHeight (0 = no limit).
 */
public class ImageRequest extends Request<Bitmap> {
    private static final int MAX_SIDE = 2048;

    private final Response.Listener<Bitmap> mListener;
    private final String mCacheKey;
    private final int mMaxWidth;
    private final int mMaxHeight;

    public ImageRequest(String url, String cacheKey, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                        Response.ErrorListener errorListener) {
        super(GET, url, errorListener);
        mListener = listener;
        mCacheKey = cacheKey;
        mMaxWidth = maxWidth > 0 ? maxWidth : MAX_SIDE;
        mMaxHeight = maxHeight > 0 ? maxHeight : MAX_SIDE;
    }

    @Override
    public String getCacheKey() {
        return mCacheKey;
    }

    @Override
    public boolean shouldCache() {
        return true;
    }

    @Override
    public boolean isCacheFirst() {
        return true;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= mMaxWidth || options.outHeight / (sample * 2) >= mMaxHeight
                || (options.outWidth / sample > mMaxWidth && options.outHeight / sample > mMaxHeight)) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            return Response.error(new VolleyError("not an image: " + getUrl()));
        }
        return Response.success(bitmap);
    }

    @Override
    protected void deliverResponse(Bitmap response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
