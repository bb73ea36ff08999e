package com.taltevo.android.user.account.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The show/hide password switch beside a password field (layout activity_account_sign_in): a tap
 * shows the password as text (the switch is selected) or hides it again.
 */
public class SeePasswordToggleView extends AppCompatImageView {

    private EditText mEditText;

    public SeePasswordToggleView(Context context) {
        super(context);
    }

    public SeePasswordToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeePasswordToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The password field the switch works on; the password starts hidden. */
    public void setEditText(EditText editText) {
        mEditText = editText;
        setSelected(false);
        apply();
        setOnClickListener(v -> {
            setSelected(!isSelected());
            apply();
        });
    }

    private void apply() {
        if (mEditText == null) {
            return;
        }
        int selection = mEditText.getSelectionEnd();
        mEditText.setTransformationMethod(isSelected()
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (selection >= 0 && selection <= mEditText.length()) {
            mEditText.setSelection(selection);
        }
    }
}
