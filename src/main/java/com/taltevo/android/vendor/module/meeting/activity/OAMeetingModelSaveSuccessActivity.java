package com.taltevo.android.vendor.module.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.meeting.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.template.GetMeetingTemplateCommand;
import com.taltevo.officeauto.rest.meeting.template.MeetingTemplateDTO;
import com.taltevo.officeauto.rest.officeauto.meeting.GetMeetingTemplateRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.MeetingGetMeetingTemplateRestResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * The page that tells a meeting was saved as a template (after "save as a template" on its
 * detail): it names the template the server kept; "done" closes it.
 */
public class OAMeetingModelSaveSuccessActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, long organizationId, Long templateId) {
        Intent intent = new Intent(context, OAMeetingModelSaveSuccessActivity.class);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("template_id", templateId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_activity_model_save_success);
        setTitle(R.string.meeting_template_saved);
        findViewById(R.id.btn_done).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
        Long templateId = (Long) getIntent().getSerializableExtra("template_id");
        if (templateId == null) {
            return;
        }
        GetMeetingTemplateCommand cmd = new GetMeetingTemplateCommand();
        cmd.setOrganizationId(getIntent().getLongExtra("organization_id", 0));
        cmd.setTemplateId(templateId);
        GetMeetingTemplateRequest request = new GetMeetingTemplateRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                MeetingTemplateDTO dto = ((MeetingGetMeetingTemplateRestResponse) response).getResponse();
                ((TextView) findViewById(R.id.tv_template_name)).setText(getString(R.string.meeting_template_name, dto.getName()));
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
