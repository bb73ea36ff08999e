package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.View;

/**
 * One item of a form shown read-only (a picture row, a text row...), built from key/value pairs.
 */
public abstract class BaseItemView {

    /** What a value holds. */
    public enum KeyValueType {
        IMAGE, FEEDBACK, UNSUPPORT
    }

    /** One entry of a form: its key, its value (for IMAGE, the picture's URL) and its kind. */
    public static class KeyValue {
        private String key;
        private String value;
        private KeyValueType type;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public KeyValueType getType() {
            return type;
        }

        public void setType(KeyValueType type) {
            this.type = type;
        }
    }

    protected final Context mContext;

    public BaseItemView(Context context) {
        mContext = context;
    }

    public abstract View getView();

    /** Shows one entry. */
    public abstract void bindData(KeyValue value);
}
