package com.taltevo.android.sdk.widget.dialog.timepicker;

/**
 * Result of a time picker panel.
 */
public interface TimePickerDialogCallback {

    /** The clear button was pressed; the panel closes. */
    void onClear();

    /**
     * The confirm button was pressed with the picked time, as text in the picker's pattern and as
     * milliseconds. Returns true to close the panel.
     */
    boolean onConfirm(String selected, long millisecond);
}
