package com.taltevo.android.vendor.module.moment.activity;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The messages (likes, comments) about the user's moments.
 * Joining piece written with the colleague-circle feed (P11) so that its way there exists; the
 * screen itself is not part of the present code.
 */
public class OAAssociatesRecordMsgActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, long organizationId, boolean isShowColor, long appId) {
        Intent intent = new Intent(context, OAAssociatesRecordMsgActivity.class);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("show_color", isShowColor);
        intent.putExtra("app_id", appId);
        context.startActivity(intent);
    }
}
