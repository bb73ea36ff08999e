package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Real-name authentication (name and ID number) of the user; answers RESULT_OK when done.
 * Joining piece written with the logon and main screens (core-screens) so that their code
 * compiles and the way in exists; the part that owns this screen replaces it with the real one.
 */
public class RealNameAuthenticationActivity extends BaseFragmentActivity {

    private static final String KEY_FROM = "from";

    public static void request(Activity activity, int requestCode, int from) {
        Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
        intent.putExtra(KEY_FROM, from);
        activity.startActivityForResult(intent, requestCode);
    }
}
