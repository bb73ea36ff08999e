package com.taltevo.android.vendor.module.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.meeting.R;
import com.taltevo.android.vendor.module.meeting.bean.OAMeetingEditParameter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.reservation.MeetingReservationDetailDTO;
import com.taltevo.officeauto.rest.meeting.reservation.UpdateMeetingReservationCommand;
import com.taltevo.officeauto.rest.officeauto.meeting.MeetingGetMeetingReservationDetailRestResponse;
import com.taltevo.officeauto.rest.officeauto.meeting.UpdateMeetingReservationRequest;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

/**
 * Editing a meeting (from its detail's "edit" button): its subject and agenda are changed and
 * saved; the meeting as saved is posted, and the detail showing it loads it again.
 */
public class OAMeetingEditActivity extends BaseFragmentActivity {

    private OAMeetingEditParameter mParameter;
    private EditText mEtSubject;
    private EditText mEtContent;

    public static void actionActivity(Context context, OAMeetingEditParameter parameter) {
        Intent intent = new Intent(context, OAMeetingEditActivity.class);
        intent.putExtra("parameter", parameter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_activity_edit);
        setTitle(R.string.meeting_edit_meeting);
        mParameter = (OAMeetingEditParameter) getIntent().getSerializableExtra("parameter");
        mEtSubject = findViewById(R.id.et_subject);
        mEtContent = findViewById(R.id.et_content);
        MeetingReservationDetailDTO dto = mParameter.getReservationDTO();
        mEtSubject.setText(dto.getSubject());
        mEtContent.setText(dto.getContent());
        findViewById(R.id.btn_confirm).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                String subject = mEtSubject.getText().toString().trim();
                if (TextUtils.isEmpty(subject)) {
                    ToastManager.showToastShort(OAMeetingEditActivity.this, R.string.meeting_subject_required);
                    return;
                }
                save(subject, mEtContent.getText().toString().trim());
            }
        });
    }

    private void save(String subject, String content) {
        UpdateMeetingReservationCommand cmd = new UpdateMeetingReservationCommand();
        cmd.setOrganizationId(mParameter.getOrganizationId());
        cmd.setMeetingReservationId(mParameter.getReservationDTO().getId());
        cmd.setSubject(subject);
        cmd.setContent(content);
        UpdateMeetingReservationRequest request = new UpdateMeetingReservationRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ToastManager.showToastShort(OAMeetingEditActivity.this, R.string.meeting_saved);
                EventBus.getDefault().post(((MeetingGetMeetingReservationDetailRestResponse) response).getResponse());
                finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (state == RestRequestBase.RestState.RUNNING) {
                    showProgress(R.string.in_the_save);
                } else if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
                    hideProgress();
                }
            }
        });
        executeRequest(request.call());
    }
}
