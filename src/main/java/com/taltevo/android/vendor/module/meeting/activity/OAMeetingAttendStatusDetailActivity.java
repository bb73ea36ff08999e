package com.taltevo.android.vendor.module.meeting.activity;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Who attends a meeting, per attendance state (opened from a state row of the meeting detail).
 * Joining piece written with the meeting detail (P11) so that its way there exists; the screen
 * itself is not part of the present code.
 */
public class OAMeetingAttendStatusDetailActivity extends BaseFragmentActivity {

    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long meetingId,
                                               byte attendStatus, boolean isExpectedAttendance, String title,
                                               Long expectBeginTimestamp, Byte signInFlag) {
        Intent intent = new Intent(activity, OAMeetingAttendStatusDetailActivity.class);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("meeting_id", meetingId);
        intent.putExtra("attend_status", attendStatus);
        intent.putExtra("expected_attendance", isExpectedAttendance);
        intent.putExtra("title", title);
        intent.putExtra("expect_begin_timestamp", expectBeginTimestamp);
        intent.putExtra("sign_in_flag", signInFlag);
        activity.startActivityForResult(intent, requestCode);
    }
}
