package com.taltevo.android.user.account.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The show/hide password switch beside a password field (layout activity_account_sign_in).
 */
public class SeePasswordToggleView extends AppCompatImageView {

    public SeePasswordToggleView(Context context) {
        super(context);
    }

    public SeePasswordToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeePasswordToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
