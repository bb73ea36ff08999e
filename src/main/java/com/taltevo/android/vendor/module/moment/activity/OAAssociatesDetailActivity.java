package com.taltevo.android.vendor.module.moment.activity;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * One moment of the colleague circle with its likes and comments.
 * Joining piece written with the colleague-circle feed (P11) so that its way there exists; the
 * screen itself is not part of the present code.
 */
public class OAAssociatesDetailActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, Long momentId, long organizationId, boolean isAdmin, long appId, int momentFlag) {
        Intent intent = new Intent(context, OAAssociatesDetailActivity.class);
        intent.putExtra("moment_id", momentId);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("is_admin", isAdmin);
        intent.putExtra("app_id", appId);
        intent.putExtra("moment_flag", momentFlag);
        context.startActivity(intent);
    }
}
