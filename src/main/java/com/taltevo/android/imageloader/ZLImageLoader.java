package com.taltevo.android.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.taltevo.android.app.StringFog;

public class ZLImageLoader {
    static final String TAG = "ZLImageLoader";
    final Context context;
    final Bitmap.Config defaultBitmapConfig;
    static volatile ZLImageLoader singleton = null;

    public static ZLImageLoader get() {
        if (singleton == null) {
            synchronized (ZLImageLoader.class) {
                if (singleton == null) {
                    if (ImageLoaderProvider.context == null) {
                        throw new IllegalStateException(StringFog.decrypt(""));
                    }
                    singleton = new ZLImageLoader.Builder(ImageLoaderProvider.context).build();
                }
            }
        }
        return singleton;
    }

    ZLImageLoader(Context context, Bitmap.Config defaultBitmapConfig) {
        this.context = context;
        this.defaultBitmapConfig = defaultBitmapConfig;
    }

    public Context getContext() {
        return context;
    }

    public static void initialize(ImageLoaderStrategy imageLoaderStrategy) {
        RequestCreator.initialize(imageLoaderStrategy);
    }

    public RequestCreator load(Uri uri) {
        return new RequestCreator(this, uri, 0);
    }

    public RequestCreator load(String path) {
        if (path == null) {
            return new RequestCreator(this, null, 0);
        }
        if (path.trim().length() == 0) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        return load(Uri.parse(path));
    }

    public void pause() {
        RequestCreator.pause();
    }

    public void resume() {
        RequestCreator.resume();
    }

    public void clearDiskCache() {
        RequestCreator.clearDiskCache();
    }

    public void clearMemory() {
        RequestCreator.clearMemory();
    }

    public void trimMemory(int level) {
        RequestCreator.trimMemory(level);
    }

    public static class Builder {
        private final Context context;
        private Bitmap.Config defaultBitmapConfig;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException(StringFog.decrypt(""));
            }
            this.context = context.getApplicationContext();
        }

        public ZLImageLoader.Builder defaultBitmapConfig(Bitmap.Config bitmapConfig) {
            if (bitmapConfig == null) {
                throw new IllegalArgumentException(StringFog.decrypt(""));
            }
            this.defaultBitmapConfig = bitmapConfig;
            return this;
        }

        public ZLImageLoader build() {
            Context context = this.context;
            return new ZLImageLoader(context, defaultBitmapConfig);
        }
    }
}
