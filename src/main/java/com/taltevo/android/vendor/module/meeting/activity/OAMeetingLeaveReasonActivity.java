package com.taltevo.android.vendor.module.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.meeting.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.AskForLeaveCommand;
import com.taltevo.officeauto.rest.meeting.MeetingLeaveType;
import com.taltevo.officeauto.rest.officeauto.meeting.AskForLeaveRequest;
import com.taltevo.rest.RestResponseBase;

/**
 * Asking for leave from a meeting for a reason of one's own (the "other" kind of leave): the
 * reason is typed, sent, and handed back to the meeting detail, which shows it.
 */
public class OAMeetingLeaveReasonActivity extends BaseFragmentActivity {

    private static final String KEY_MEETING_ID = "meeting_id";
    private static final String KEY_ORGANIZATION_ID = "organization_id";

    public static void actionActivityForResult(int requestCode, Activity activity, long meetingId, long organizationId) {
        Intent intent = new Intent(activity, OAMeetingLeaveReasonActivity.class);
        intent.putExtra(KEY_MEETING_ID, meetingId);
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_activity_leave_reason);
        setTitle(R.string.meeting_ask_for_leave);
        EditText etReason = findViewById(R.id.et_reason);
        findViewById(R.id.btn_confirm).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastManager.showToastShort(OAMeetingLeaveReasonActivity.this, R.string.meeting_leave_reason_required);
                    return;
                }
                askForLeave(reason);
            }
        });
    }

    private void askForLeave(String reason) {
        AskForLeaveCommand cmd = new AskForLeaveCommand();
        cmd.setMeetingReservationId(getIntent().getLongExtra(KEY_MEETING_ID, 0));
        cmd.setOrganizationId(getIntent().getLongExtra(KEY_ORGANIZATION_ID, 0));
        cmd.setLeaveType(MeetingLeaveType.OTHER.getCode());
        cmd.setLeaveTypeName(MeetingLeaveType.OTHER.getName());
        cmd.setReason(reason);
        AskForLeaveRequest request = new AskForLeaveRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                Intent data = new Intent();
                // the meeting detail reads the reason back under this key
                data.putExtra(StringFog.decrypt(""), reason);
                setResult(RESULT_OK, data);
                finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        executeRequest(request.call());
    }
}
