package com.taltevo.android.sdk.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.imageloader.Callback;
import com.taltevo.android.imageloader.CachePolicy;
import com.taltevo.android.imageloader.ImageLoaderStrategy;
import com.taltevo.android.imageloader.Request;
import com.taltevo.android.imageloader.ZLImageLoader;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/** {@link ImageLoaderStrategy} over Glide. */
public class GlideImageLoader implements ImageLoaderStrategy {

    private static final String TAG = "GlideImageLoader";
    private static volatile GlideImageLoader sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static GlideImageLoader get() {
        if (sInstance == null) {
            synchronized (GlideImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new GlideImageLoader();
                }
            }
        }
        return sInstance;
    }

    private GlideImageLoader() {
    }

    private static Context context() {
        return ZLImageLoader.get().getContext();
    }

    @Override
    public void load(String url, Request request, ImageView target, final Callback callback) {
        RequestBuilder<Drawable> builder = Glide.with(target).load(model(url, request)).apply(options(request));
        if (callback != null) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
                    callback.onError();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource dataSource, boolean isFirstResource) {
                    callback.onSuccess();
                    return false;
                }
            });
        }
        builder.into(target);
    }

    @Override
    public Bitmap getBitmap(Context context, String url, Request request) {
        try {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(model(url, request)).apply(options(request));
            return request.hasSize()
                    ? builder.submit(request.targetWidth, request.targetHeight).get()
                    : builder.submit().get();
        } catch (Exception e) {
            android.util.Log.w(TAG, "getBitmap " + url + ": " + e);
            return null;
        }
    }

    @Override
    public File getFile(Context context, String url) {
        try {
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            android.util.Log.w(TAG, "getFile " + url + ": " + e);
            return null;
        }
    }

    @Override
    public void pause() {
        Glide.with(context()).pauseRequests();
    }

    @Override
    public void resume() {
        Glide.with(context()).resumeRequests();
    }

    @Override
    public void clearDiskCache() {
        final Glide glide = Glide.get(context());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(glide::clearDiskCache, "glide-clear-disk-cache").start();
        } else {
            glide.clearDiskCache();
        }
    }

    @Override
    public void clearMemory() {
        final Glide glide = Glide.get(context());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
        } else {
            mMainHandler.post(glide::clearMemory);
        }
    }

    @Override
    public void trimMemory(int level) {
        Glide.get(context()).trimMemory(level);
    }

    /** A request for a resource id with no uri loads the resource. */
    private static Object model(String url, Request request) {
        if (request.uri == null && request.resourceId != 0) {
            return request.resourceId;
        }
        return url;
    }

    private static RequestOptions options(Request request) {
        RequestOptions options = new RequestOptions();
        if (request.placeholderResId != 0) {
            options = options.placeholder(request.placeholderResId);
        } else if (request.placeholderDrawable != null) {
            options = options.placeholder(request.placeholderDrawable);
        }
        if (request.errorResId != 0) {
            options = options.error(request.errorResId);
        } else if (request.errorDrawable != null) {
            options = options.error(request.errorDrawable);
        }
        if (request.noFade) {
            options = options.dontAnimate();
        }
        if (request.config == Bitmap.Config.RGB_565) {
            options = options.format(DecodeFormat.PREFER_RGB_565);
        } else if (request.config != null) {
            options = options.format(DecodeFormat.PREFER_ARGB_8888);
        }
        if (request.hasSize()) {
            options = options.override(request.targetWidth > 0 ? request.targetWidth : Target.SIZE_ORIGINAL,
                    request.targetHeight > 0 ? request.targetHeight : Target.SIZE_ORIGINAL);
        }
        if (request.skipMemoryCache || request.memoryCachePolicy == CachePolicy.NO_CACHE
                || request.memoryCachePolicy == CachePolicy.NO_STORE) {
            options = options.skipMemoryCache(true);
        }

        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (request.centerCrop) {
            transformations.add(new CenterCrop());
        } else if (request.centerInside) {
            transformations.add(new CenterInside());
        } else if (request.fitCenter) {
            transformations.add(new FitCenter());
        }
        if (request.rotationDegrees != 0) {
            transformations.add(new Rotate(request.rotationDegrees, request.hasRotationPivot,
                    request.rotationPivotX, request.rotationPivotY));
        }
        if (request.grayScale) {
            transformations.add(new GrayScale());
        }
        if (request.blurPx > 0) {
            transformations.add(new Blur(request.blurPx));
        }
        if (request.circleCrop) {
            transformations.add(request.circleBorderPx > 0
                    ? new BorderedCircleCrop(request.circleBorderPx, request.circleBorderColor)
                    : new CircleCrop());
        } else if (request.roundedPx > 0) {
            transformations.add(new RoundedCorners(request.roundedPx));
        }
        if (transformations.size() == 1) {
            options = options.transform(transformations.get(0));
        } else if (transformations.size() > 1) {
            @SuppressWarnings("unchecked")
            Transformation<Bitmap>[] array = transformations.toArray(new Transformation[0]);
            options = options.transform(array);
        }
        return options;
    }

    private abstract static class KeyedTransformation extends BitmapTransformation {
        abstract String key();

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof KeyedTransformation && key().equals(((KeyedTransformation) o).key());
        }

        @Override
        public int hashCode() {
            return key().hashCode();
        }

        static Bitmap obtain(BitmapPool pool, int width, int height, Bitmap source) {
            Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
            return pool.get(width, height, config);
        }
    }

    private static final class Rotate extends KeyedTransformation {
        private final float degrees;
        private final boolean hasPivot;
        private final float pivotX;
        private final float pivotY;

        Rotate(float degrees, boolean hasPivot, float pivotX, float pivotY) {
            this.degrees = degrees;
            this.hasPivot = hasPivot;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
        }

        @Override
        String key() {
            return TAG + ".rotate(" + degrees + "," + hasPivot + "," + pivotX + "," + pivotY + ")";
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Matrix matrix = new Matrix();
            if (hasPivot) {
                matrix.setRotate(degrees, pivotX, pivotY);
            } else {
                matrix.setRotate(degrees);
            }
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }
    }

    private static final class GrayScale extends KeyedTransformation {
        @Override
        String key() {
            return TAG + ".grayScale";
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap result = obtain(pool, toTransform.getWidth(), toTransform.getHeight(), toTransform);
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
            return result;
        }
    }

    /** A box blur of the given radius, run three times (close to a gaussian blur). */
    private static final class Blur extends KeyedTransformation {
        private final int radius;

        Blur(int radius) {
            this.radius = radius;
        }

        @Override
        String key() {
            return TAG + ".blur(" + radius + ")";
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            int[] pixels = new int[w * h];
            toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
            int[] buffer = new int[w * h];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, w, h, radius, true);
                boxBlur(buffer, pixels, w, h, radius, false);
            }
            Bitmap result = obtain(pool, w, h, toTransform);
            result.setPixels(pixels, 0, w, 0, 0, w, h);
            return result;
        }

        private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
            int lines = horizontal ? h : w;
            int length = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                long a = 0, red = 0, green = 0, blue = 0;
                int count = 0;
                for (int i = -r; i <= r; i++) {
                    if (i >= 0 && i < length) {
                        int c = in[index(line, i, w, horizontal)];
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        green += (c >> 8) & 0xff;
                        blue += c & 0xff;
                        count++;
                    }
                }
                for (int i = 0; i < length; i++) {
                    out[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16
                            | (green / count) << 8 | (blue / count));
                    int leaving = i - r;
                    int entering = i + r + 1;
                    if (leaving >= 0) {
                        int c = in[index(line, leaving, w, horizontal)];
                        a -= c >>> 24;
                        red -= (c >> 16) & 0xff;
                        green -= (c >> 8) & 0xff;
                        blue -= c & 0xff;
                        count--;
                    }
                    if (entering < length) {
                        int c = in[index(line, entering, w, horizontal)];
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        green += (c >> 8) & 0xff;
                        blue += c & 0xff;
                        count++;
                    }
                }
            }
        }

        private static int index(int line, int i, int w, boolean horizontal) {
            return horizontal ? line * w + i : i * w + line;
        }
    }

    private static final class BorderedCircleCrop extends KeyedTransformation {
        private final int borderPx;
        private final int borderColor;

        BorderedCircleCrop(int borderPx, int borderColor) {
            this.borderPx = borderPx;
            this.borderColor = borderColor;
        }

        @Override
        String key() {
            return TAG + ".circleCrop(" + borderPx + "," + borderColor + ")";
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderPx);
            paint.setColor(borderColor);
            float size = Math.min(circle.getWidth(), circle.getHeight());
            canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderPx) / 2f, paint);
            return circle;
        }
    }
}
