package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A licence plate entry: a row of {@link #CODE_NUMBER} one-character boxes, the last one for the
 * extra character of new-energy plates. When the boxes exist the OnEtLoadEndListener is told, so
 * a keyboard helper can take them.
 */
public class VerificationCodeView extends LinearLayout {

    public static final int CODE_NUMBER = 8;

    public interface OnEtLoadEndListener {
        void onLoadEnd();
    }

    private final ArrayList<KeyBoardEdtiText> mListEditText = new ArrayList<>();
    private OnEtLoadEndListener mOnEtLoadEndListener;
    private boolean mLoaded;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < CODE_NUMBER; i++) {
            KeyBoardEdtiText editText = new KeyBoardEdtiText(context);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            params.leftMargin = params.rightMargin = margin;
            addView(editText, params);
            mListEditText.add(editText);
        }
    }

    public void setOnEtLoadEndListener(OnEtLoadEndListener listener) {
        mOnEtLoadEndListener = listener;
        if (mLoaded && listener != null) {
            listener.onLoadEnd();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mLoaded) {
            mLoaded = true;
            if (mOnEtLoadEndListener != null) {
                mOnEtLoadEndListener.onLoadEnd();
            }
        }
    }

    public ArrayList<KeyBoardEdtiText> getListEditText() {
        return mListEditText;
    }

    /** A new-energy plate fills the last box. */
    public boolean isNewEnergyResources() {
        KeyBoardEdtiText last = mListEditText.get(CODE_NUMBER - 1);
        return last.getText() != null && last.getText().length() > 0;
    }
}
