// Stand-in for Huawei HMS's update step: a dialog shown over the bridge activity.
package com.huawei.hms.availableupdate;

import android.app.Activity;
import android.app.AlertDialog;

public abstract class UpdateStep {
    private UpdateDelegate mDelegate;
    private AlertDialog mDialog;

    public abstract AlertDialog onCreateDialog();

    protected UpdateDelegate getDelegate() {
        return mDelegate;
    }

    public Activity getActivity() {
        return mDelegate == null ? null : mDelegate.getActivity();
    }

    /** The dialog theme; 0 = the activity's own. */
    public int getDialogThemeId() {
        return 0;
    }

    public void show(UpdateDelegate delegate) {
        this.mDelegate = delegate;
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mDialog = onCreateDialog();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
