// Stand-in for Huawei HMS's update confirmation step: OK leaves the step (update), Cancel enters it again (cancel).
package com.huawei.hms.availableupdate;

import android.app.AlertDialog;

public class ConfirmStep extends UpdateStep {
    private String mMessage;

    public void setMessage(String message) {
        this.mMessage = message;
    }

    @Override
    public AlertDialog onCreateDialog() {
        return new AlertDialog.Builder(getActivity(), getDialogThemeId())
                .setMessage(mMessage)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> getDelegate().onStepLeave(this))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> getDelegate().onStepEnter(this))
                .create();
    }
}
