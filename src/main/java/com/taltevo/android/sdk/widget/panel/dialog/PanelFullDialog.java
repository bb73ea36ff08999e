package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;

import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;

/**
 * A full-screen dialog showing a {@link BasePanelFullFragment}.
 */
public class PanelFullDialog extends BasePanelDialog {

    public PanelFullDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isFullPanel() {
        return true;
    }

    public void setPanelFragmentBuilder(BasePanelFullFragment.Builder builder) {
        super.setPanelFragmentBuilder(builder);
    }

    public static class Builder {
        private final PanelFullDialog mDialog;

        public Builder(Context context) {
            mDialog = new PanelFullDialog(context);
        }

        public Builder setPanelBackgroundColor(int color) {
            mDialog.setPanelBackgroundColor(color);
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelFullFragment.Builder builder) {
            mDialog.setPanelFragmentBuilder(builder);
            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener listener) {
            mDialog.setOnDialogStatusListener(listener);
            return this;
        }

        public PanelFullDialog show() {
            mDialog.show();
            return mDialog;
        }
    }
}
