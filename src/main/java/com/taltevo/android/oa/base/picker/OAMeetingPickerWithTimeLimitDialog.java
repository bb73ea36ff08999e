package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.message.dialog.TimePeriodPickerFragment;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

/**
 * A time picker panel starting at a given time (a meeting's or a period's start).
 * It shows the quarter-hour picker of the message part. The arguments' keys are
 * hidden (all empty), so only the last value put, the current time, is there to read.
 */
public class OAMeetingPickerWithTimeLimitDialog extends PanelHalfDialog {

    private final long mCurrentTime;
    private TimePickerDialogCallback mCallback;

    public OAMeetingPickerWithTimeLimitDialog(Context context, Bundle args) {
        super(context);
        mCurrentTime = args == null ? 0L : args.getLong("");
        setPanelFragmentBuilder(TimePeriodPickerFragment.newBuilder());
    }

    public OAMeetingPickerWithTimeLimitDialog setTimePickerDialogCallback(TimePickerDialogCallback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    protected void onShowPanelFragment(BasePanelFragment panelFragment) {
        super.onShowPanelFragment(panelFragment);
        if (panelFragment instanceof TimePeriodPickerFragment) {
            TimePeriodPickerFragment fragment = (TimePeriodPickerFragment) panelFragment;
            fragment.setTimePickerDialogCallback(mCallback);
            fragment.setInitialPickerTime(mCurrentTime);
        }
    }
}
