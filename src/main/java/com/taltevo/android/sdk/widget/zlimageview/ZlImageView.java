package com.taltevo.android.sdk.widget.zlimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.R;

/**
 * An image view that loads a URL and shows its loading state: a grey veil while loading, the
 * error picture when the load failed.
 */
public class ZlImageView extends AppCompatImageView {

    public enum Progress {
        IDLE, LOADING, SUCCESS, FAILED
    }

    private Progress mProgress = Progress.IDLE;
    private boolean mShowProgress;

    public ZlImageView(Context context) {
        super(context);
    }

    public ZlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, false);
    }

    /** showProgress: draw the loading veil while the image loads. */
    public void setImageUrl(String url, boolean showProgress) {
        mShowProgress = showProgress;
        updateProgress(Progress.LOADING);
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                updateProgress(Progress.FAILED);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                updateProgress(Progress.SUCCESS);
                return false;
            }
        }).error(R.drawable.uikit_blankpage_error_interface_icon).into(this);
    }

    /** Puts the view into a state by hand, to see how each state looks. */
    public void testUpdateProgress(Progress progress) {
        mShowProgress = true;
        updateProgress(progress);
        if (progress == Progress.FAILED) {
            setImageResource(R.drawable.uikit_blankpage_error_interface_icon);
        } else if (progress == Progress.IDLE) {
            setImageDrawable(null);
        }
    }

    private void updateProgress(Progress progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowProgress && mProgress == Progress.LOADING) {
            canvas.drawColor(0x33000000);
        }
    }
}
