package com.taltevo.android.user.account;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/** The logon screen's own drawables. */
public class LogonColorUtils {

    /** The check mark of the logon screen's check boxes, with its bounds set for setCompoundDrawables. */
    public static Drawable getProtocolCheckDrawable(Context context) {
        if (context == null) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logon_protocol_check_selector);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
