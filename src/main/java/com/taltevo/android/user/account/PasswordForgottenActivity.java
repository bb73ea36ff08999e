package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Password reset with an SMS code, the new password following the namespace's rule.
 * Joining piece written with the logon and main screens (core-screens) so that their code
 * compiles and the way in exists; the part that owns this screen replaces it with the real one.
 */
public class PasswordForgottenActivity extends BaseFragmentActivity {

    protected static final String KEY_PASSWORD_REGEX = "password_regex";
    protected static final String KEY_PASSWORD_NOTICE_MSG = "password_notice_msg";

    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg) {
        Intent intent = new Intent(context, PasswordForgottenActivity.class);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        context.startActivity(intent);
    }
}
