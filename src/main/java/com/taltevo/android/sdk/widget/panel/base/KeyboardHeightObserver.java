package com.taltevo.android.sdk.widget.panel.base;

/**
 * Told the soft keyboard's height whenever it changes; 0 when the keyboard is closed.
 */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
