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
import com.taltevo.android.vendor.module.meeting.bean.MinutesEditEvent;
import com.taltevo.android.vendor.module.meeting.bean.OAMinutesEditParameter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.record.CreateOrUpdateMeetingRecordCommand;
import com.taltevo.officeauto.rest.meeting.record.GetMeetingRecordDetailCommand;
import com.taltevo.officeauto.rest.meeting.record.MeetingRecordDetailInfoDTO;
import com.taltevo.officeauto.rest.officeauto.meeting.CreateOrUpdateMeetingRecordRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.DeleteMeetingRecordRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.GetMeetingRecordDetailRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.MeetingGetMeetingRecordDetailRestResponse;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

/**
 * Writing a meeting's minutes, or changing or deleting the ones it has (from the meeting detail):
 * the minutes as kept, or null when deleted, are posted in a {@link MinutesEditEvent}, which the
 * detail shows.
 */
public class OAMinutesEditActivity extends BaseFragmentActivity {

    private static final int LOAD = 1;
    private static final int SAVE = 2;
    private static final int DELETE = 3;

    private OAMinutesEditParameter mParameter;
    private EditText mEtContent;

    public static void actionActivity(Context context, OAMinutesEditParameter parameter) {
        Intent intent = new Intent(context, OAMinutesEditActivity.class);
        intent.putExtra("parameter", parameter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_activity_minutes_edit);
        setTitle(R.string.meeting_minutes);
        mParameter = (OAMinutesEditParameter) getIntent().getSerializableExtra("parameter");
        mEtContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_confirm).setOnClickListener(mildClickListener);
        View delete = findViewById(R.id.btn_delete);
        delete.setOnClickListener(mildClickListener);
        if (mParameter.getMeetingRecordId() != null) {
            delete.setVisibility(View.VISIBLE);
            execute(new GetMeetingRecordDetailRequest(this, recordCommand()), LOAD);
        }
    }

    private GetMeetingRecordDetailCommand recordCommand() {
        GetMeetingRecordDetailCommand cmd = new GetMeetingRecordDetailCommand();
        cmd.setOrganizationId(mParameter.getOrganizationId());
        cmd.setMeetingRecordId(mParameter.getMeetingRecordId());
        return cmd;
    }

    private final MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_delete) {
                execute(new DeleteMeetingRecordRequest(OAMinutesEditActivity.this, recordCommand()), DELETE);
                return;
            }
            String content = mEtContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastManager.showToastShort(OAMinutesEditActivity.this, R.string.meeting_minutes_required);
                return;
            }
            CreateOrUpdateMeetingRecordCommand cmd = new CreateOrUpdateMeetingRecordCommand();
            cmd.setOrganizationId(mParameter.getOrganizationId());
            cmd.setMeetingReservationId(mParameter.getMeetingId());
            cmd.setMeetingRecordId(mParameter.getMeetingRecordId());
            cmd.setContent(content);
            execute(new CreateOrUpdateMeetingRecordRequest(OAMinutesEditActivity.this, cmd), SAVE);
        }
    };

    private void execute(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private final RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            MeetingRecordDetailInfoDTO dto = request.getId() == DELETE ? null
                    : ((MeetingGetMeetingRecordDetailRestResponse) response).getResponse();
            if (request.getId() == LOAD) {
                mEtContent.setText(dto.getContent());
                return true;
            }
            EventBus.getDefault().post(new MinutesEditEvent(mParameter.getMeetingId(), dto));
            ToastManager.showToastShort(OAMinutesEditActivity.this, R.string.meeting_saved);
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
                showProgress();
            } else if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
                hideProgress();
            }
        }
    };
}
