package com.taltevo.android.vendor.modual.communityforum.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most maxLines lines at the given width; a longer text is cut and ends in
 * the open suffix ("full text"), and a click on it shows the whole text (ending in the close
 * suffix, when one is set) and back.
 */
public class CollapseTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";

    private CharSequence mOriginalText = "";
    private int mMaxLines;
    private int mWidth;
    private String mOpenSuffix = "";
    private String mCloseSuffix = "";
    private int mOpenSuffixColor;
    private int mCloseSuffixColor;
    private boolean mExpanded;

    public CollapseTextView(Context context) {
        this(context, null);
    }

    public CollapseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mMaxLines <= 0) {
            mMaxLines = Integer.MAX_VALUE;
        }
        mOpenSuffixColor = getCurrentTextColor();
        mCloseSuffixColor = getCurrentTextColor();
    }

    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void initWidth(int width) {
        mWidth = width;
    }

    public void setOpenSuffix(String openSuffix) {
        mOpenSuffix = openSuffix == null ? "" : openSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        mCloseSuffix = closeSuffix == null ? "" : closeSuffix;
    }

    public void setOpenSuffixColor(int color) {
        mOpenSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        mCloseSuffixColor = color;
    }

    public void setOriginalText(CharSequence text) {
        mOriginalText = text == null ? "" : text;
        mExpanded = false;
        show();
    }

    /** Whether the text needs more than maxLines lines. */
    public boolean isCollapsible() {
        return mWidth > 0 && layoutOf(mOriginalText).getLineCount() > mMaxLines;
    }

    private void show() {
        if (!isCollapsible()) {
            setText(mOriginalText);
            setOnClickListener(null);
            setClickable(false);
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                show();
            }
        });
        if (mExpanded) {
            setText(withSuffix(mOriginalText, mCloseSuffix, mCloseSuffixColor));
            return;
        }
        Layout layout = layoutOf(mOriginalText);
        int end = layout.getLineEnd(mMaxLines - 1);
        CharSequence cut = mOriginalText.subSequence(0, end);
        // shorten the last line until it holds the ellipsis and the suffix
        while (end > 0 && layoutOf(withSuffix(cut + ELLIPSIS, mOpenSuffix, mOpenSuffixColor)).getLineCount() > mMaxLines) {
            end--;
            cut = mOriginalText.subSequence(0, end);
        }
        setText(withSuffix(cut + ELLIPSIS, mOpenSuffix, mOpenSuffixColor));
    }

    private static CharSequence withSuffix(CharSequence text, String suffix, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (!suffix.isEmpty()) {
            int start = builder.length();
            builder.append(suffix);
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private Layout layoutOf(CharSequence text) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), Math.max(mWidth, 1))
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }
}
