package com.taltevo.android.vendor.module.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.meeting.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.record.GetMeetingRecordDetailCommand;
import com.taltevo.officeauto.rest.meeting.record.MeetingRecordDetailInfoDTO;
import com.taltevo.officeauto.rest.officeauto.meeting.GetMeetingRecordDetailRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.MeetingGetMeetingRecordDetailRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.Date;

/**
 * The minutes of one meeting (a row of the minutes search): who wrote them and when, the
 * attendees, the text. The search hands on the minutes' id and the organization under its keys.
 */
public class OAMinutesDetailActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMinutesDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_activity_minutes_detail);
        setTitle(R.string.meeting_minutes);
        GetMeetingRecordDetailCommand cmd = new GetMeetingRecordDetailCommand();
        cmd.setMeetingRecordId(getIntent().getLongExtra(StringFog.decrypt("NxAKOAAAPScKLwYcPjwL"), 0));
        cmd.setOrganizationId(getIntent().getLongExtra(OAMeetingMinutesSearchActivity.KEY_ORGANIZATION_ID, 0));
        GetMeetingRecordDetailRequest request = new GetMeetingRecordDetailRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                show(((MeetingGetMeetingRecordDetailRestResponse) response).getResponse());
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                ((TextView) findViewById(R.id.tv_oa_meeting_minutes_content)).setText(errorDescription);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        executeRequest(request.call());
    }

    private void show(MeetingRecordDetailInfoDTO dto) {
        ((TextView) findViewById(R.id.tv_oa_meeting_summary_name)).setText(dto.getOperatorName());
        ((TextView) findViewById(R.id.tv_oa_meeting_summary_time)).setText(dto.getOperateDateTime() == null ? ""
                : getString(R.string.oa_meeting_edit_date_format, DateUtils.changeDate2StringDateTime(new Date(dto.getOperateDateTime()))));
        ((TextView) findViewById(R.id.tv_oa_meeting_summary_copy_people)).setText(
                TextUtils.isEmpty(dto.getMemberNamesSummary()) ? getString(R.string.none) : dto.getMemberNamesSummary());
        ((TextView) findViewById(R.id.tv_oa_meeting_minutes_content)).setText(dto.getContent());
    }
}
