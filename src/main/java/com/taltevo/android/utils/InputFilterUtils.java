package com.taltevo.android.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.taltevo.android.R;
import com.taltevo.android.utils.manager.ToastManager;

public class InputFilterUtils {

    private InputFilterUtils() {
    }

    /** Caps the text at {@code max} characters and tells the user when input was cut. */
    public static InputFilter getLengthFilter(final Context context, final int max) {
        return new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null) {
                    ToastManager.showToastShort(context, context.getString(R.string.utils_input_max_length, max));
                }
                return result;
            }
        };
    }
}
