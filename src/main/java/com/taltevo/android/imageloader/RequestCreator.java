package com.taltevo.android.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import com.taltevo.android.app.StringFog;

import java.io.File;

public class RequestCreator {

    private static ImageLoaderStrategy sImageLoaderStrategy;

    private final ZLImageLoader imageLoader;
    private final Uri uri;
    private final Request.Builder data;

    private int placeholderResId;
    private int errorResId;
    private Drawable placeholderDrawable;
    private Drawable errorDrawable;
    private boolean noFade;
    private boolean setPlaceholder = true;

    public static synchronized void initialize(ImageLoaderStrategy imageLoaderStrategy) {
        sImageLoaderStrategy = imageLoaderStrategy;
    }

    RequestCreator(ZLImageLoader imageLoader, Uri uri, int resourceId) {
        this.imageLoader = imageLoader;
        this.uri = uri;
        this.data = new Request.Builder(uri, resourceId, imageLoader.defaultBitmapConfig);
    }

    public RequestCreator noFade() {
        noFade = true;
        data.noFade();
        return this;
    }

    public Bitmap getBitmap() {
        return sImageLoaderStrategy.getBitmap(imageLoader.context, uri.toString(), data.build());
    }

    public RequestCreator placeholder(int placeholderResId) {
        if (!setPlaceholder) {
            throw new IllegalStateException(StringFog.decrypt(""));
        }
        if (placeholderResId == 0) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        if (placeholderDrawable != null) {
            throw new IllegalStateException(StringFog.decrypt(""));
        }
        this.placeholderResId = placeholderResId;
        data.placeholder(placeholderResId);
        return this;
    }

    public RequestCreator placeholder(Drawable placeholderDrawable) {
        if (!setPlaceholder) {
            throw new IllegalStateException(StringFog.decrypt(""));
        }
        if (placeholderResId != 0) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        if (placeholderDrawable == null) {
            throw new IllegalStateException(StringFog.decrypt(""));
        }
        this.placeholderDrawable = placeholderDrawable;
        data.placeholder(placeholderDrawable);
        return this;
    }

    public RequestCreator error(int errorResId) {
        if (errorResId == 0) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        if (errorDrawable != null) {
            throw new IllegalStateException(StringFog.decrypt(""));
        }
        this.errorResId = errorResId;
        data.error(errorResId);
        return this;
    }

    public RequestCreator error(Drawable drawable) {
        this.errorDrawable = drawable;
        data.error(drawable);
        return this;
    }

    public RequestCreator circleCrop() {
        data.circleCrop();
        return this;
    }

    public RequestCreator circleCrop(int borderPx, int borderColor) {
        data.circleCrop(borderPx, borderColor);
        return this;
    }

    private static int MAX_RADIUS = 25;

    public RequestCreator rounded() {
        float corners = imageLoader.context.getResources().getDimension(R.dimen.sdk_corners_radius);
        float roundedRadius = corners;
        Log.d(StringFog.decrypt(""), "" + roundedRadius);
        return rounded((int) roundedRadius);
    }

    public RequestCreator rounded(int px) {
        data.rounded(px);
        return this;
    }

    public RequestCreator blur() {
        data.blur(MAX_RADIUS);
        return this;
    }

    public RequestCreator blur(int blurPx) {
        data.blur(blurPx);
        return this;
    }

    public RequestCreator grayScale() {
        data.grayScale();
        return this;
    }

    public RequestCreator centerCrop() {
        data.centerCrop();
        return this;
    }

    public RequestCreator centerInside() {
        data.centerInside();
        return this;
    }

    public RequestCreator fitCenter() {
        data.fitCenter();
        return this;
    }

    public RequestCreator rotate(float degrees) {
        data.rotate(degrees);
        return this;
    }

    public RequestCreator rotate(float degrees, float pivotX, float pivotY) {
        data.rotate(degrees, pivotX, pivotY);
        return this;
    }

    public RequestCreator config(Bitmap.Config config) {
        data.config(config);
        return this;
    }

    public RequestCreator resize(int targetWidth, int targetHeight) {
        data.resize(targetWidth, targetHeight);
        return this;
    }

    public RequestCreator skipMemoryCache() {
        data.skipMemoryCache();
        return this;
    }

    public RequestCreator memoryCachePolicy(CachePolicy policy) {
        data.memoryCachePolicy(policy);
        return this;
    }

    public void into(ImageView target) {
        into(target, null);
    }

    public void into(ImageView target, Callback callback) {
        sImageLoaderStrategy.load(uri.toString(), data.build(), target, callback);
    }

    public File getFile(Context context, String imageUrl) {
        return sImageLoaderStrategy.getFile(context, uri.toString());
    }

    public static void pause() {
        sImageLoaderStrategy.pause();
    }

    public static void resume() {
        sImageLoaderStrategy.resume();
    }

    public static void clearDiskCache() {
        sImageLoaderStrategy.clearDiskCache();
    }

    public static void clearMemory() {
        sImageLoaderStrategy.clearMemory();
    }

    public static void trimMemory(int level) {
        sImageLoaderStrategy.trimMemory(level);
    }
}
