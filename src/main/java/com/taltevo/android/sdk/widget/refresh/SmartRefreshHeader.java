/*
 * Draws the pull-to-refresh header for a SmartRefreshLayout, with a theme-coloured background and
 * two Lottie animations driven by the layout's callbacks. The constructor inflates the layout and
 * applies the theme and optional colour from XML. setTheme picks both the colour and the matching
 * pair of animation files. While dragging, onMoving fades in the "show" view and scrubs its
 * progress. From ReleaseToRefresh onward, onStateChanged swaps to the looping "cycle" view, which
 * onStartAnimator plays and onFinish stops.
 */
package com.taltevo.android.sdk.widget.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.utils.VibrateUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Header
 */
public class SmartRefreshHeader extends InternalAbstract implements RefreshHeader, RefreshConstant {

    private int themeColor;

    private Theme theme;

    /**
     * Set in onInitialized and null until then, so earlier colour changes only update this view's
     * own background.
     */
    private RefreshKernel refreshKernel;

    private FrameLayout root;
    private LottieAnimationView lottieAnimationViewCycle;
    private LottieAnimationView lottieAnimationViewShow;

    public SmartRefreshHeader(Context context) {
        this(context, null);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.layout_smart_refresh_header, this);

        root = findViewById(R.id.header_root);
        lottieAnimationViewShow = findViewById(R.id.srh_loading_view_show);
        lottieAnimationViewCycle = findViewById(R.id.srh_loading_view_cycle);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshHeader);
        // The theme is applied before the explicit colour so that a srh_theme_color attribute
        // overrides the theme's default colour instead of being replaced by it.
        setTheme(Theme.formValue(ta.getInt(R.styleable.SmartRefreshHeader_srh_theme, Theme.LIGHT.value)));
        if (ta.hasValue(R.styleable.SmartRefreshHeader_srh_theme_color)) {
            themeColor = ta.getColor(R.styleable.SmartRefreshHeader_srh_theme_color, themeColor);
            setThemeColor(themeColor);
        }
        ta.recycle();
    }

    public void setRootHeight(int height) {
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.height = height;
        root.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing for null or for the theme already in use; otherwise loads that theme's colour
     * resource, applies it and swaps the animation files, returning this for chaining.
     */
    public SmartRefreshHeader setTheme(final Theme theme) {
        if (theme != null && this.theme != theme) {
            this.theme = theme;
            switch (theme) {
                case DEEP:
                    themeColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_deep_theme);
                    break;
                case LIGHT:
                    themeColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_light_theme);
                    break;
                default:
            }
            setThemeColor(themeColor);
            setLoadingViewResource();
        }
        return this;
    }

    /**
     * Takes a resolved colour value, not a resource id, and uses it for this view's background
     * and, once a kernel is attached, for the area the refresh layout paints behind the header.
     */
    public void setThemeColor(int colorId) {
        this.themeColor = colorId;
        setBackgroundColor(themeColor);
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackgroundFor(this, themeColor);
        }
    }

    /**
     * DEEP uses the white animation files and LIGHT the black ones; with no theme yet, the views
     * keep whatever animation they already had.
     */
    private void setLoadingViewResource() {
        if (theme == null) {
            return;
        }

        switch (theme) {
            case DEEP:
                lottieAnimationViewShow.setAnimation(R.raw.show_small_white);
                lottieAnimationViewCycle.setAnimation(R.raw.cycle_small_white);
                break;
            case LIGHT:
                lottieAnimationViewShow.setAnimation(R.raw.show_small_black);
                lottieAnimationViewCycle.setAnimation(R.raw.cycle_small_black);
                break;
            default:
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        refreshKernel = kernel;
        // Repaints with the colour chosen before the kernel existed, since earlier setThemeColor
        // calls could not reach it.
        kernel.requestDrawBackgroundFor(this, themeColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // Clamps the drag fraction to 0..1, so overscroll such as percent 1.4 stays at full
        // opacity, while percent 0.5 gives half opacity and the show animation at its midpoint.
        float scale = Math.max((float) 0.0f, (float) Math.min((float) 1.0f, (float) percent));
        lottieAnimationViewShow.setAlpha(scale);
        lottieAnimationViewShow.setProgress(scale);
        lottieAnimationViewCycle.setAlpha(scale);
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
        super.onReleased(layout, height, extendHeight);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        super.onStartAnimator(layout, height, extendHeight);
        lottieAnimationViewCycle.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The returned value is the delay in milliseconds that the refresh layout waits before
        // closing the header.
        lottieAnimationViewCycle.cancelAnimation();
        return 10;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(layout, oldState, newState);
        if (newState == RefreshState.ReleaseToRefresh) {
            /* 震动反馈 */
            VibrateUtils.getInstance(ModuleApplication.getApplication()).vibrate(1);
        }

        // These four states show the looping view; every other state, such as None or
        // PullDownToRefresh, shows the drag-driven view again for the next pull.
        if (newState == RefreshState.ReleaseToRefresh
                || newState == RefreshState.RefreshReleased
                || newState == RefreshState.Refreshing
                || newState == RefreshState.RefreshFinish) {
            lottieAnimationViewCycle.setVisibility(VISIBLE);
            lottieAnimationViewShow.setVisibility(GONE);
        } else {
            lottieAnimationViewCycle.setVisibility(GONE);
            lottieAnimationViewShow.setVisibility(VISIBLE);
        }
    }
}
