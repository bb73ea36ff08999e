package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One character box of a {@link VerificationCodeView}. It takes its input from the app's own
 * keyboard, so the system keyboard never opens for it.
 */
public class KeyBoardEdtiText extends AppCompatEditText {

    public KeyBoardEdtiText(Context context) {
        this(context, null);
    }

    public KeyBoardEdtiText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowSoftInputOnFocus(false);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setCursorVisible(false);
    }
}
