package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

/**
 * A bottom panel with wheels for a date and/or time, in the columns of its {@link PickerType}.
 * Settings made before show() are handed to the panel when it appears; those made while it shows
 * go to it directly.
 */
public class TimePickerDialog extends PanelHalfDialog {

    public enum PickerType {
        /** date with weekday, hour, minute */
        MM_DD_E_HH_MM("MM-dd E HH:mm"),
        YYYY_MM_DD("yyyy-MM-dd"),
        YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
        HH_MM("HH:mm"),
        HH_MM_SS("HH:mm:ss");

        /** The text form of a picked time. */
        public final String pattern;

        PickerType(String pattern) {
            this.pattern = pattern;
        }
    }

    private PickerType mPickerType;
    private DateTimePickerPanelFragment mFragment;
    private TimePickerDialogCallback mCallback;
    private Long mInitialPickerTime;
    private long mStartLimitTime;
    private long mEndLimitTime;
    private boolean mShowClear;
    private String mConfirmText;

    public TimePickerDialog(Context context, PickerType pickerType) {
        super(context);
        setPickerType(pickerType);
    }

    public void setPickerType(PickerType pickerType) {
        mPickerType = pickerType == null ? PickerType.YYYY_MM_DD_HH_MM : pickerType;
        Bundle args = new Bundle();
        args.putString(DateTimePickerPanelFragment.KEY_PICKER_TYPE, mPickerType.name());
        setPanelFragmentBuilder(new BasePanelHalfFragment.Builder()
                .setPanelClassName(DateTimePickerPanelFragment.class.getName())
                .setPanelArguments(args));
    }

    @Override
    protected void onShowPanelFragment(BasePanelFragment panelFragment) {
        super.onShowPanelFragment(panelFragment);
        if (panelFragment instanceof DateTimePickerPanelFragment) {
            mFragment = (DateTimePickerPanelFragment) panelFragment;
            mFragment.setTimePickerDialogCallback(mCallback);
            mFragment.setInitialPickerTime(mInitialPickerTime);
            mFragment.setStartLimitTime(mStartLimitTime);
            mFragment.setEndLimitTime(mEndLimitTime);
            mFragment.showClear(mShowClear);
            mFragment.setConfirmText(mConfirmText);
        }
    }

    @Override
    protected void onDismiss() {
        mFragment = null;
        super.onDismiss();
    }

    public void setTimePickerDialogCallback(TimePickerDialogCallback callback) {
        mCallback = callback;
        if (mFragment != null) {
            mFragment.setTimePickerDialogCallback(callback);
        }
    }

    /** Null or 0 starts the wheels at the current time. */
    public void setInitialPickerTime(Long initialPickerTime) {
        mInitialPickerTime = initialPickerTime;
        if (mFragment != null) {
            mFragment.setInitialPickerTime(initialPickerTime);
        }
    }

    /** The earliest time that can be picked; 0 for no limit. */
    public void setStartLimitTime(long startLimitTime) {
        mStartLimitTime = startLimitTime;
        if (mFragment != null) {
            mFragment.setStartLimitTime(startLimitTime);
        }
    }

    /** The latest time that can be picked; null or 0 for no limit. */
    public void setEndLimitTime(Long endLimitTime) {
        mEndLimitTime = endLimitTime == null ? 0 : endLimitTime;
        if (mFragment != null) {
            mFragment.setEndLimitTime(mEndLimitTime);
        }
    }

    public void showClear(boolean showClear) {
        mShowClear = showClear;
        if (mFragment != null) {
            mFragment.showClear(showClear);
        }
    }

    public void setConfirmText(String confirmText) {
        mConfirmText = confirmText;
        if (mFragment != null) {
            mFragment.setConfirmText(confirmText);
        }
    }
}
