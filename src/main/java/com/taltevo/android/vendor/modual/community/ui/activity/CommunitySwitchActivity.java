package com.taltevo.android.vendor.modual.community.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The choice of the current community; during the start (dataInitActionActivity) it answers the chosen CommunityModel in its extras.
 * Joining piece written with the logon and main screens (core-screens) so that their code
 * compiles and the way in exists; the part that owns this screen replaces it with the real one.
 */
public class CommunitySwitchActivity extends BaseFragmentActivity {

    private static final String KEY_DATA_INIT = "data_init";

    public static void dataInitActionActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CommunitySwitchActivity.class);
        intent.putExtra(KEY_DATA_INIT, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
