package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taltevo.android.volley.framwork.VolleyError;

/**
 * An ImageView that shows the image at a URL, loaded through an ImageLoader: the default image
 * while loading (or for an empty URL), the error image when loading fails. A Config shapes the
 * loaded image.
 */
public class NetworkImageView extends ImageView {

    /** How a loaded image is shaped. */
    public static class Config {
        /** The image as fetched. */
        public static final int SHAPE_NONE = 0;
        /** Cropped to a circle (portraits). */
        public static final int SHAPE_CIRCLE = 1;
        /** Corners rounded by a twelfth of the shorter side. */
        public static final int SHAPE_ROUND_CORNER = 3;

        private final int mShape;

        public Config(int shape) {
            mShape = shape;
        }

        public int getShape() {
            return mShape;
        }
    }

    /** Told of each image loaded (before it is shaped). */
    public interface OnImageLoadListener {
        void onImageLoad(Bitmap bitmap);
    }

    private String mUrl;
    private int mMaxWidth;
    private int mMaxHeight;
    private OnImageLoadListener mOnImageLoadListener;
    private int mDefaultImageId;
    private int mErrorImageId;
    private ImageLoader mImageLoader;
    private ImageLoader.ImageContainer mImageContainer;
    private Config mConfig = new Config(Config.SHAPE_NONE);

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url, ImageLoader imageLoader) {
        mUrl = url;
        mImageLoader = imageLoader;
        loadImage();
    }

    public String getImageUrl() {
        return mUrl;
    }

    public void setDefaultImageResId(int defaultImageResId) {
        mDefaultImageId = defaultImageResId;
    }

    public void setErrorImageResId(int errorImageResId) {
        mErrorImageId = errorImageResId;
    }

    /** The largest width the image is decoded at (0: no limit). */
    public void setImageMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    /** The largest height the image is decoded at (0: no limit). */
    public void setImageMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    public void setOnImageLoadListener(OnImageLoadListener listener) {
        mOnImageLoadListener = listener;
    }

    public Config getConfig() {
        return mConfig;
    }

    public void setConfig(Config config) {
        mConfig = config == null ? new Config(Config.SHAPE_NONE) : config;
    }

    private void loadImage() {
        if (TextUtils.isEmpty(mUrl) || mImageLoader == null) {
            if (mImageContainer != null) {
                mImageContainer.cancelRequest();
                mImageContainer = null;
            }
            showDefault();
            return;
        }
        if (mImageContainer != null) {
            if (mUrl.equals(mImageContainer.getRequestUrl())) {
                return;
            }
            mImageContainer.cancelRequest();
            showDefault();
        }
        final String url = mUrl;
        mImageContainer = mImageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
                if (!url.equals(mUrl)) {
                    return;
                }
                if (container.getBitmap() != null) {
                    if (mOnImageLoadListener != null) {
                        mOnImageLoadListener.onImageLoad(container.getBitmap());
                    }
                    setImageBitmap(shape(container.getBitmap()));
                } else {
                    showDefault();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!url.equals(mUrl)) {
                    return;
                }
                if (mErrorImageId != 0) {
                    setImageResource(mErrorImageId);
                }
            }
        }, mMaxWidth, mMaxHeight);
    }

    private void showDefault() {
        if (mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        } else {
            setImageBitmap(null);
        }
    }

    private Bitmap shape(Bitmap source) {
        int shape = mConfig.getShape();
        if (shape != Config.SHAPE_CIRCLE && shape != Config.SHAPE_ROUND_CORNER) {
            return source;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        int width = shape == Config.SHAPE_CIRCLE ? side : source.getWidth();
        int height = shape == Config.SHAPE_CIRCLE ? side : source.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate((width - source.getWidth()) / 2f, (height - source.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        Canvas canvas = new Canvas(output);
        if (shape == Config.SHAPE_CIRCLE) {
            canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        } else {
            float radius = side / 12f;
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        }
        return output;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
            mImageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mImageContainer == null && mUrl != null) {
            loadImage();
        }
    }
}
