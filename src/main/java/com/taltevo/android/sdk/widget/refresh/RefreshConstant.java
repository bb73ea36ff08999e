package com.taltevo.android.sdk.widget.refresh;

/**
 * Timing shared by the refresh header, footer and the global refresh-layout setup.
 */
public interface RefreshConstant {
    /** Rebound animation length, ms. */
    int ANIM_DURATION_LONG = 300;
}
