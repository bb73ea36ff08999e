package com.taltevo.android.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/** What one image request asks for; built by {@link RequestCreator} and carried out by the {@link ImageLoaderStrategy}. */
public final class Request {

    public final Uri uri;
    public final int resourceId;
    public final int placeholderResId;
    public final Drawable placeholderDrawable;
    public final int errorResId;
    public final Drawable errorDrawable;
    public final boolean noFade;
    public final boolean circleCrop;
    public final int circleBorderPx;
    public final int circleBorderColor;
    public final int roundedPx;
    public final int blurPx;
    public final boolean grayScale;
    public final boolean centerCrop;
    public final boolean centerInside;
    public final boolean fitCenter;
    public final float rotationDegrees;
    public final float rotationPivotX;
    public final float rotationPivotY;
    public final boolean hasRotationPivot;
    public final Bitmap.Config config;
    public final int targetWidth;
    public final int targetHeight;
    public final boolean skipMemoryCache;
    public final CachePolicy memoryCachePolicy;

    private Request(Builder b) {
        uri = b.uri;
        resourceId = b.resourceId;
        placeholderResId = b.placeholderResId;
        placeholderDrawable = b.placeholderDrawable;
        errorResId = b.errorResId;
        errorDrawable = b.errorDrawable;
        noFade = b.noFade;
        circleCrop = b.circleCrop;
        circleBorderPx = b.circleBorderPx;
        circleBorderColor = b.circleBorderColor;
        roundedPx = b.roundedPx;
        blurPx = b.blurPx;
        grayScale = b.grayScale;
        centerCrop = b.centerCrop;
        centerInside = b.centerInside;
        fitCenter = b.fitCenter;
        rotationDegrees = b.rotationDegrees;
        rotationPivotX = b.rotationPivotX;
        rotationPivotY = b.rotationPivotY;
        hasRotationPivot = b.hasRotationPivot;
        config = b.config;
        targetWidth = b.targetWidth;
        targetHeight = b.targetHeight;
        skipMemoryCache = b.skipMemoryCache;
        memoryCachePolicy = b.memoryCachePolicy;
    }

    public boolean hasSize() {
        return targetWidth > 0 || targetHeight > 0;
    }

    public static final class Builder {
        private final Uri uri;
        private final int resourceId;
        private int placeholderResId;
        private Drawable placeholderDrawable;
        private int errorResId;
        private Drawable errorDrawable;
        private boolean noFade;
        private boolean circleCrop;
        private int circleBorderPx;
        private int circleBorderColor;
        private int roundedPx;
        private int blurPx;
        private boolean grayScale;
        private boolean centerCrop;
        private boolean centerInside;
        private boolean fitCenter;
        private float rotationDegrees;
        private float rotationPivotX;
        private float rotationPivotY;
        private boolean hasRotationPivot;
        private Bitmap.Config config;
        private int targetWidth;
        private int targetHeight;
        private boolean skipMemoryCache;
        private CachePolicy memoryCachePolicy;

        Builder(Uri uri, int resourceId, Bitmap.Config bitmapConfig) {
            this.uri = uri;
            this.resourceId = resourceId;
            this.config = bitmapConfig;
        }

        public Builder noFade() {
            noFade = true;
            return this;
        }

        public Builder placeholder(int resId) {
            placeholderResId = resId;
            return this;
        }

        public Builder placeholder(Drawable drawable) {
            placeholderDrawable = drawable;
            return this;
        }

        public Builder error(int resId) {
            errorResId = resId;
            return this;
        }

        public Builder error(Drawable drawable) {
            errorDrawable = drawable;
            return this;
        }

        public Builder circleCrop() {
            return circleCrop(0, 0);
        }

        public Builder circleCrop(int borderPx, int borderColor) {
            circleCrop = true;
            circleBorderPx = borderPx;
            circleBorderColor = borderColor;
            return this;
        }

        public Builder rounded(int px) {
            roundedPx = px;
            return this;
        }

        public Builder blur(int px) {
            blurPx = px;
            return this;
        }

        public Builder grayScale() {
            grayScale = true;
            return this;
        }

        public Builder centerCrop() {
            centerCrop = true;
            centerInside = false;
            fitCenter = false;
            return this;
        }

        public Builder centerInside() {
            centerInside = true;
            centerCrop = false;
            fitCenter = false;
            return this;
        }

        public Builder fitCenter() {
            fitCenter = true;
            centerCrop = false;
            centerInside = false;
            return this;
        }

        public Builder rotate(float degrees) {
            rotationDegrees = degrees;
            hasRotationPivot = false;
            return this;
        }

        public Builder rotate(float degrees, float pivotX, float pivotY) {
            rotationDegrees = degrees;
            rotationPivotX = pivotX;
            rotationPivotY = pivotY;
            hasRotationPivot = true;
            return this;
        }

        public Builder config(Bitmap.Config bitmapConfig) {
            config = bitmapConfig;
            return this;
        }

        public Builder resize(int width, int height) {
            targetWidth = width;
            targetHeight = height;
            return this;
        }

        public Builder skipMemoryCache() {
            skipMemoryCache = true;
            return this;
        }

        public Builder memoryCachePolicy(CachePolicy policy) {
            memoryCachePolicy = policy;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
