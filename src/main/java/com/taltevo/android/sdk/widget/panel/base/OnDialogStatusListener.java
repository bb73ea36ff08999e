package com.taltevo.android.sdk.widget.panel.base;

/**
 * Told when a panel dialog is shown and when it is dismissed.
 */
public interface OnDialogStatusListener {
    void onShow();

    void onDismiss();
}
