package com.taltevo.android.vendor.module.meeting.activity;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.vendor.module.meeting.bean.OAMeetingEditParameter;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Creating or editing a meeting reservation.
 * Joining piece written with the meeting detail (P11) so that its way there exists; the screen
 * itself is not part of the present code.
 */
public class OAMeetingEditActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, OAMeetingEditParameter parameter) {
        Intent intent = new Intent(context, OAMeetingEditActivity.class);
        intent.putExtra("parameter", parameter);
        context.startActivity(intent);
    }
}
