package com.taltevo.android.vendor.module.meeting.activity;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.vendor.module.meeting.bean.OAMinutesEditParameter;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Writing or changing a meeting's minutes.
 * Joining piece written with the meeting detail (P11) so that its way there exists; the screen
 * itself is not part of the present code.
 */
public class OAMinutesEditActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, OAMinutesEditParameter parameter) {
        Intent intent = new Intent(context, OAMinutesEditActivity.class);
        intent.putExtra("parameter", parameter);
        context.startActivity(intent);
    }
}
