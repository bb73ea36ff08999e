package com.taltevo.android.vendor.module.moment.activity;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Choosing the tag the colleague-circle feed shows.
 * Joining piece written with the colleague-circle feed (P11) so that its way there exists; the
 * screen itself is not part of the present code.
 */
public class OAAssociatesFilterActivity extends BaseFragmentActivity {

    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long tagId) {
        Intent intent = new Intent(activity, OAAssociatesFilterActivity.class);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("tag_id", tagId);
        activity.startActivityForResult(intent, requestCode);
    }
}
