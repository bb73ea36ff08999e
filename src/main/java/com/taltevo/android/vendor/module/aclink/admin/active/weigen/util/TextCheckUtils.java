package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Watches some text fields and reports, after each change, whether all of them are filled (the
 * activation screens enable "Next" with it).
 */
public class TextCheckUtils implements TextWatcher {

    public interface OnCompleteListener {
        void onComplete(boolean isComplete);
    }

    private final TextView[] mViews;
    private OnCompleteListener mListener;

    public TextCheckUtils(TextView... views) {
        mViews = views;
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mListener = listener;
    }

    protected boolean isComplete() {
        for (TextView view : mViews) {
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mListener != null) {
            mListener.onComplete(isComplete());
        }
    }
}
