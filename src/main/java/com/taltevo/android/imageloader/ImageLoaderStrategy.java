package com.taltevo.android.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

/** The engine behind {@link ZLImageLoader} (see {@code GlideImageLoader}). */
public interface ImageLoaderStrategy {

    void load(String url, Request request, ImageView target, Callback callback);

    /** Loads the image synchronously; call it off the main thread. */
    Bitmap getBitmap(Context context, String url, Request request);

    /** Downloads the image into the disk cache synchronously and returns its file. */
    File getFile(Context context, String url);

    void pause();

    void resume();

    void clearDiskCache();

    void clearMemory();

    void trimMemory(int level);
}
