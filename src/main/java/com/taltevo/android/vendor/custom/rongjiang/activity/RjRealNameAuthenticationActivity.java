package com.taltevo.android.vendor.custom.rongjiang.activity;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * RongJiang's real-name authentication; answers RESULT_OK when done.
 * Joining piece written with the logon and main screens (core-screens) so that their code
 * compiles and the way in exists; the part that owns this screen replaces it with the real one.
 */
public class RjRealNameAuthenticationActivity extends BaseFragmentActivity {

    private static final String KEY_FROM = "from";

    public static void actionActivity(Activity activity, int requestCode, int from) {
        Intent intent = new Intent(activity, RjRealNameAuthenticationActivity.class);
        intent.putExtra(KEY_FROM, from);
        activity.startActivityForResult(intent, requestCode);
    }
}
