package com.taltevo.android.vendor.module.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The minutes of one meeting (opened from the minutes search).
 * Joining piece written with the meeting detail (P11) so that its way there exists; the screen
 * itself is not part of the present code.
 */
public class OAMinutesDetailActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMinutesDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
