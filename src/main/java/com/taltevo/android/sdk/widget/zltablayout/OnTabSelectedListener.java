package com.taltevo.android.sdk.widget.zltablayout;

/**
 * Told when a tab is tapped: onTabSelected for a new tab, onTabReselected for the current one.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int position);

    void onTabReselected(int position);

    /** The tab that was selected before another one was. */
    default void onTabUnselected(int position) {
    }

    /** A quick second tap on a tab. */
    default void onDoubleTap(int position) {
    }
}
