package com.taltevo.android.browser;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/** Lets the user pick which of several activities opens a page's path. */
public class ChoosePathDialog {

    public interface OnChoosedListener {
        void onChoosed(PathConfig pathConfig);

        void onCancel();
    }

    private final Context context;
    private final ArrayList<PathConfig> pathConfigs;
    private OnChoosedListener listener;

    public ChoosePathDialog(Context context, ArrayList<PathConfig> pathConfigs) {
        this.context = context;
        this.pathConfigs = pathConfigs == null ? new ArrayList<PathConfig>() : pathConfigs;
    }

    public void setOnChoosedListener(OnChoosedListener listener) {
        this.listener = listener;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[pathConfigs.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = pathConfigs.get(i).label;
        }
        new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onChoosed(pathConfigs.get(which));
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }
}
