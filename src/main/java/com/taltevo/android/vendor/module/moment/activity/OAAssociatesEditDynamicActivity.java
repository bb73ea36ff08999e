package com.taltevo.android.vendor.module.moment.activity;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Writing a new moment for the colleague circle.
 * Joining piece written with the colleague-circle feed (P11) so that its way there exists; the
 * screen itself is not part of the present code.
 */
public class OAAssociatesEditDynamicActivity extends BaseFragmentActivity {

    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long appId) {
        Intent intent = new Intent(activity, OAAssociatesEditDynamicActivity.class);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("app_id", appId);
        activity.startActivityForResult(intent, requestCode);
    }
}
