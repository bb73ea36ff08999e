package com.taltevo.android.vendor.module.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.module.meeting.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.reservation.ListMeetingInvitationsCommand;
import com.taltevo.officeauto.rest.meeting.reservation.MeetingInvitationDTO;
import com.taltevo.officeauto.rest.officeauto.meeting.ListMeetingInvitationsRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.MeetingListMeetingInvitationsRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Who of a meeting's invitees is in one attendance state (a state row of the meeting detail, for
 * its sponsor), one row each with the answer. The detail gets back 1 (load again: the answers may
 * have changed since it loaded), or 3 when the meeting is gone (it closes too).
 */
public class OAMeetingAttendStatusDetailActivity extends BaseFragmentActivity {

    private static final int ERROR_MEETING_GONE = 100002;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_activity_attend_status_detail);
        setTitle(getIntent().getStringExtra("title"));
        ListMeetingInvitationsCommand cmd = new ListMeetingInvitationsCommand();
        cmd.setOrganizationId(getIntent().getLongExtra("organization_id", 0));
        cmd.setMeetingReservationId(getIntent().getLongExtra("meeting_id", 0));
        cmd.setAttendStatus(getIntent().getByteExtra("attend_status", (byte) 0));
        ListMeetingInvitationsRequest request = new ListMeetingInvitationsRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                show(((MeetingListMeetingInvitationsRestResponse) response).getResponse());
                answer(1);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                if (errorCode == ERROR_MEETING_GONE) {
                    answer(3);
                    finish();
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        executeRequest(request.call());
    }

    private void answer(int result) {
        Intent data = new Intent();
        // the meeting detail reads the result under this key
        data.putExtra(StringFog.decrypt(""), result);
        setResult(RESULT_OK, data);
    }

    private void show(List<MeetingInvitationDTO> invitations) {
        LinearLayout rows = findViewById(R.id.ll_attendees);
        rows.removeAllViews();
        if (invitations == null || invitations.isEmpty()) {
            addRow(rows, getString(R.string.meeting_attend_nobody));
            return;
        }
        for (MeetingInvitationDTO invitation : invitations) {
            String answer;
            if (!TextUtils.isEmpty(invitation.getAskForLeaveReason())) {
                answer = getString(R.string.meeting_attend_on_leave, invitation.getAskForLeaveReason());
            } else if (invitation.getAttendFlag() != null && invitation.getAttendFlag() == 1) {
                answer = getString(R.string.meeting_attend_attending);
            } else {
                answer = getString(R.string.meeting_attend_not_answered);
            }
            addRow(rows, invitation.getSourceName() + "\n" + answer);
        }
    }

    private void addRow(LinearLayout rows, String text) {
        TextView row = new TextView(this);
        int padding = DensityUtils.dp2px(this, 8);
        row.setPadding(0, padding, 0, padding);
        row.setTextSize(14);
        row.setText(text);
        rows.addView(row);
    }
}
