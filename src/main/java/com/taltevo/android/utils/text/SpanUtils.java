package com.taltevo.android.utils.text;

import android.text.SpannableStringBuilder;

/**
 * Builds a styled text piece by piece.
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    /** Appends the text and a line break. */
    public SpanUtils appendLine(CharSequence text) {
        mBuilder.append(text).append('\n');
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
