package com.taltevo.android.imageloader;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.taltevo.android.volley.framwork.toolbox.ImageLoader;

/** The memory cache of decoded images, bounded by their size in bytes. */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache(int maxSizeInBytes) {
        super(maxSizeInBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
