package com.taltevo.android.sdk.widget.panel.base;

/**
 * A panel shown in the bottom half of the screen (PanelHalfDialog). Its Builder can fix its
 * height or bound it.
 */
public abstract class BasePanelHalfFragment extends BasePanelFragment {

    public static class Builder extends PanelBuilder<Builder> {
        private int fixedHeight;
        private int maxHeight;
        private int minHeight;

        public Builder setFixedHeight(int fixedHeight) {
            this.fixedHeight = fixedHeight;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        /** 0 when not set. */
        public int getFixedHeight() {
            return fixedHeight;
        }

        public int getMaxHeight() {
            return maxHeight;
        }

        public int getMinHeight() {
            return minHeight;
        }
    }
}
