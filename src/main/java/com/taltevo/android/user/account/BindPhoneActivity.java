package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Binds a phone to a WeChat user who has none yet, then logs on.
 * Joining piece written with the logon and main screens (core-screens) so that their code
 * compiles and the way in exists; the part that owns this screen replaces it with the real one.
 */
public class BindPhoneActivity extends BaseFragmentActivity {

    private static final String KEY_UID = "uid";
    private static final String KEY_FROM_TOURIST = "from_tourist";

    public static void actionActivity(Context context, Long uid, boolean fromTourist) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(KEY_UID, uid);
        intent.putExtra(KEY_FROM_TOURIST, fromTourist);
        context.startActivity(intent);
    }
}
