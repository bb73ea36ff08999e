package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;

import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;

/**
 * A dialog at the bottom of the screen showing a {@link BasePanelHalfFragment}.
 */
public class PanelHalfDialog extends BasePanelDialog {

    public PanelHalfDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isFullPanel() {
        return false;
    }

    public void setPanelFragmentBuilder(BasePanelHalfFragment.Builder builder) {
        super.setPanelFragmentBuilder(builder);
    }

    public static class Builder {
        private final PanelHalfDialog mDialog;

        public Builder(Context context) {
            mDialog = new PanelHalfDialog(context);
        }

        /** Whether the panel may be dragged down (shown by its navigator icon). */
        public Builder setDraggable(boolean draggable) {
            mDialog.setDraggable(draggable);
            return this;
        }

        /** Whether a touch outside the panel closes it. */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            mDialog.setOutsideTouchable(outsideTouchable);
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelHalfFragment.Builder builder) {
            mDialog.setPanelFragmentBuilder(builder);
            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener listener) {
            mDialog.setOnDialogStatusListener(listener);
            return this;
        }

        public Builder setOnShowPanelFragmentListener(OnShowPanelFragmentListener listener) {
            mDialog.setOnShowPanelFragmentListener(listener);
            return this;
        }

        public PanelHalfDialog show() {
            mDialog.show();
            return mDialog;
        }
    }
}
