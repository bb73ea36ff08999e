package com.huawei.hms.availableupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.text.NumberFormat;

public class UpdateProgressDialog extends UpdateStep {
    public int progress = 0;

    public TextView progressText;

    public ProgressBar progressBar;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void updateProgress(int value) {
        Activity activity = getActivity();
        // Activity non-existent or finished, fail to update progress text and
        // bar.
        if ((activity == null) || activity.isFinishing()) {
            HMSLog.w(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            if (this.progressText != null && this.progressBar != null) {
                this.progressBar.setProgress(value);
                String progress = NumberFormat.getPercentInstance().format(value / 100F);
                this.progressText.setText(progress);
            }
        }
    }

    @Override
    public AlertDialog onCreateDialog() {
        AlertDialog.Builder theme = new AlertDialog.Builder(getActivity(), getDialogThemeId());

        View localView = View.inflate(getActivity(), ResourceLoaderUtil.getLayoutId(StringFog.decrypt("")), null);
        theme.setView(localView);
        theme.setCancelable(false);
        theme.setOnKeyListener(this.keyListener);

        this.progressBar = (ProgressBar) localView.findViewById(ResourceLoaderUtil.getIdId(StringFog.decrypt("")));
        this.progressText = (TextView) localView.findViewById(ResourceLoaderUtil.getIdId(StringFog.decrypt("")));
        updateProgress(this.progress);
        return theme.create();
    }

    public static class BackKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                return true;
            }
            return false;
        }
    }

    public DialogInterface.OnKeyListener keyListener = new BackKeyListener();
}
