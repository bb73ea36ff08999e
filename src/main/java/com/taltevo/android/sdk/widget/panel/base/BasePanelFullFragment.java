package com.taltevo.android.sdk.widget.panel.base;

/**
 * A panel that fills the screen (PanelFullDialog).
 */
public abstract class BasePanelFullFragment extends BasePanelFragment {

    public static class Builder extends PanelBuilder<Builder> {
    }
}
