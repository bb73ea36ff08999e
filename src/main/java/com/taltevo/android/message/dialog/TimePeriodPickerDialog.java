/*
 * Hosts TimePeriodPickerFragment in a half-height panel dialog and passes it a title, an initial
 * time and a result callback. Setters cache each value in a field. onShowPanelFragment copies the
 * cached values into the fragment once it appears. While the fragment is attached, the title and
 * time setters also update it directly. onDismiss drops the fragment reference, so later calls
 * only refresh the cache.
 */
package com.taltevo.android.message.dialog;

import android.content.Context;

import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

public class TimePeriodPickerDialog extends PanelHalfDialog {

    /**
     * Non-null only between onShowPanelFragment and onDismiss, and used to forward live updates.
     */
    private TimePeriodPickerFragment datePickerFragment;

    private String title;
    private Long initialPickerTime;
    private TimePickerDialogCallback timePickerDialogCallback;

    public TimePeriodPickerDialog(Context context) {
        super(context);
        setPanelFragmentBuilder(TimePeriodPickerFragment.newBuilder());
    }

    @Override
    protected void onShowPanelFragment(BasePanelFragment panelFragment) {
        super.onShowPanelFragment(panelFragment);
        if (panelFragment instanceof TimePeriodPickerFragment) {
            // The instanceof check guards the cast, since the hook receives whatever panel
            // fragment the base class shows.
            datePickerFragment = (TimePeriodPickerFragment) panelFragment;

            datePickerFragment.setTitle(title);
            datePickerFragment.setTimePickerDialogCallback(timePickerDialogCallback);
            datePickerFragment.setInitialPickerTime(initialPickerTime);
        }
    }

    @Override
    protected void onDismiss() {
        // Cleared before the superclass runs so that setters called after dismissal stop touching
        // a detached fragment.
        datePickerFragment = null;
        super.onDismiss();
    }

    public void setTitle(String title) {
        this.title = title;

        if (datePickerFragment != null) {
            datePickerFragment.setTitle(title);
        }
    }

    public void setInitialPickerTime(Long pickerTime) {
        this.initialPickerTime = pickerTime;

        if (datePickerFragment != null) {
            datePickerFragment.setInitialPickerTime(pickerTime);
        }
    }

    /**
     * Only cached, so a new callback reaches the fragment at the next onShowPanelFragment and not
     * while it is already shown.
     */
    public void setTimePickerDialogCallback(TimePickerDialogCallback callback) {
        this.timePickerDialogCallback = callback;
    }
}
