package com.taltevo.android.sdk.widget.zltablayout;

/**
 * Told when a tab is tapped: onTabSelected for a new tab, onTabReselected for the current one.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int position);

    void onTabReselected(int position);
}
