package com.taltevo.android.common.navigationbar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A collapsing header under a toolbar: reports each scroll of the app bar together with how far
 * the header can scroll before the toolbar covers it.
 */
public class AppBarLayoutHelper {

    public interface OnOffsetChangedListener {
        /**
         * @param maxScroll      the header's height minus the toolbar's: the scroll after which
         *                       only the toolbar shows
         * @param verticalOffset the app bar's offset (0 expanded, negative when scrolled up)
         */
        void onOffsetChanged(AppBarLayout appBarLayout, int maxScroll, int verticalOffset);
    }

    private final Toolbar mToolbar;
    private final View mHeader;
    private final AppBarLayout mAppBarLayout;

    public AppBarLayoutHelper(Toolbar toolbar, View header, AppBarLayout appBarLayout) {
        mToolbar = toolbar;
        mHeader = header;
        mAppBarLayout = appBarLayout;
    }

    public AppBarLayoutHelper addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int toolbarHeight = mToolbar == null ? 0 : mToolbar.getHeight();
            int maxScroll = Math.max(1, mHeader.getHeight() - toolbarHeight);
            listener.onOffsetChanged(appBarLayout, maxScroll, verticalOffset);
        });
        return this;
    }
}
