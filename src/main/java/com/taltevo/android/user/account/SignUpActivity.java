package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Sign-up with phone, SMS code and a password following the namespace's rule.
 * Joining piece written with the logon and main screens (core-screens) so that their code
 * compiles and the way in exists; the part that owns this screen replaces it with the real one.
 */
public class SignUpActivity extends BaseFragmentActivity {

    protected static final String KEY_PASSWORD_REGEX = "password_regex";
    protected static final String KEY_PASSWORD_NOTICE_MSG = "password_notice_msg";
    protected static final String KEY_LOGON_ROUTER = "logon_router";

    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg, String logonRouter) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        intent.putExtra(KEY_LOGON_ROUTER, logonRouter);
        context.startActivity(intent);
    }
}
