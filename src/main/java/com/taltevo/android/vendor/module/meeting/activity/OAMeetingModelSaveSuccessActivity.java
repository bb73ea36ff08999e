package com.taltevo.android.vendor.module.meeting.activity;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The page that tells a meeting was saved as a template.
 * Joining piece written with the meeting detail (P11) so that its way there exists; the screen
 * itself is not part of the present code.
 */
public class OAMeetingModelSaveSuccessActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, long organizationId, Long templateId) {
        Intent intent = new Intent(context, OAMeetingModelSaveSuccessActivity.class);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("template_id", templateId);
        context.startActivity(intent);
    }
}
