package com.taltevo.android.vendor.main.fragment.container;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.taltevo.android.utils.DensityUtils;

/**
 * The launch pad whose toolbar turns opaque on scrolling (layout type NAV_OPAQUE): see-through at
 * the top, fully opaque once the launch pad has scrolled by the toolbar's height twice.
 */
public class OpaqueToolbarAnimationLaunchpadFragment extends NavigatorLaunchpadFragment {

    @Override
    protected void onLaunchpadViewCreated(View view) {
        applyAlpha(0);
        mScrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> applyAlpha(scrollY));
    }

    private void applyAlpha(int scrollY) {
        int range = DensityUtils.dp2px(getContext(), 88f);
        int alpha = Math.max(0, Math.min(255, scrollY * 255 / Math.max(1, range)));
        ColorDrawable background = new ColorDrawable(getAppearanceStyleBackgroundColor());
        background.setAlpha(alpha);
        mToolbar.setBackground(background);
    }
}
