package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * A submit control with three states: {@link #STATE_DISABLE} (greyed, shows the disable text if
 * one is set), {@link #STATE_IDLE} (clickable, shows the idle text) and {@link #STATE_SUBMITTING}
 * (not clickable while a request runs). The idle text is the text given in the layout until
 * setIdleText changes it.
 */
public class SubmitMaterialButton extends MaterialButton {

    public static final int STATE_DISABLE = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_SUBMITTING = 2;

    private int mState = STATE_IDLE;
    private CharSequence mIdleText;
    private CharSequence mDisableText;

    public SubmitMaterialButton(Context context) {
        super(context);
        mIdleText = getText();
    }

    public SubmitMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIdleText = getText();
    }

    public SubmitMaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIdleText = getText();
    }

    public void updateState(int state) {
        mState = state;
        switch (state) {
            case STATE_DISABLE:
                setEnabled(false);
                setText(TextUtils.isEmpty(mDisableText) ? mIdleText : mDisableText);
                break;
            case STATE_SUBMITTING:
                setEnabled(false);
                setText(mIdleText);
                break;
            case STATE_IDLE:
            default:
                setEnabled(true);
                setText(mIdleText);
                break;
        }
    }

    public int getState() {
        return mState;
    }

    public void setIdleText(String idleText) {
        mIdleText = idleText;
        if (mState != STATE_DISABLE || TextUtils.isEmpty(mDisableText)) {
            setText(idleText);
        }
    }

    public void setDiasbleText(String disableText) {
        mDisableText = disableText;
        if (mState == STATE_DISABLE && !TextUtils.isEmpty(disableText)) {
            setText(disableText);
        }
    }
}
