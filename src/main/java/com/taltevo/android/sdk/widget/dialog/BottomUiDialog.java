package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

/**
 * A {@link BottomDialog} whose selected item is marked, with its own listener that is told about
 * a cancel separately.
 */
public class BottomUiDialog extends BottomDialog {

    public interface OnBottomDialogClickListener {
        void onCancel();

        void onClick(BottomDialogItem item);
    }

    private OnBottomDialogClickListener mUiListener;

    public BottomUiDialog(Context context, List<BottomDialogItem> items) {
        super(context, items);
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        mUiListener = listener;
    }

    @Override
    protected void decorateRow(TextView row, BottomDialogItem item) {
        if (item.isSelect()) {
            row.setTextColor(0xFF3E82FF);
            row.setText("\u2713 " + row.getText());
        }
    }

    @Override
    protected void onItemClick(BottomDialogItem item) {
        super.onItemClick(item);
        if (mUiListener != null) {
            mUiListener.onClick(item);
        }
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        if (mUiListener != null) {
            mUiListener.onCancel();
        }
    }
}
