package com.taltevo.android.vendor.module.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.moment.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.ListMessagesCommand;
import com.taltevo.officeauto.rest.enterprisemoment.MomentMessageDTO;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.EnterprisemomentListMessagesRestResponse;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.ListMessagesRequest;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * 同事圈消息记录: the likes and comments of colleagues on the user's moments, newest first. Opened
 * from the feed's "new messages" row it marks the ones not seen before (isShowColor); opening it
 * counts them as seen.
 */
public class OAAssociatesRecordMsgActivity extends BaseFragmentActivity implements RestCallback {

    private LinearLayout mLlList;
    private boolean isShowColor;

    public static void actionActivity(Context context, long organizationId, boolean isShowColor, long appId) {
        Intent intent = new Intent(context, OAAssociatesRecordMsgActivity.class);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("show_color", isShowColor);
        intent.putExtra("app_id", appId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_list);
        isShowColor = getIntent().getBooleanExtra("show_color", false);
        setNavigationBar(findViewById(R.id.zl_navigation_bar));
        setTitle(R.string.oa_associates_history);
        mLlList = findViewById(R.id.ll_list);

        ListMessagesCommand command = new ListMessagesCommand();
        command.setOrganizationId(getIntent().getLongExtra("organization_id", 0));
        command.setAppId(getIntent().getLongExtra("app_id", 0));
        ListMessagesRequest request = new ListMessagesRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void showMessages(List<MomentMessageDTO> messages) {
        mLlList.removeAllViews();
        if (messages == null || messages.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setPadding(48, 48, 48, 48);
            empty.setText(R.string.oa_associates_no_messages);
            mLlList.addView(empty);
            return;
        }
        for (MomentMessageDTO message : messages) {
            View row = LayoutInflater.from(this).inflate(R.layout.oa_associates_item_record, mLlList, false);
            ((TextView) row.findViewById(R.id.tv_content)).setText(message.getType() != null && message.getType() == 1
                    ? getString(R.string.oa_associates_record_like, message.getOperatorName())
                    : getString(R.string.oa_associates_record_comment, message.getOperatorName(), message.getContent()));
            ((TextView) row.findViewById(R.id.tv_moment)).setText(message.getMomentContent());
            ((TextView) row.findViewById(R.id.tv_time)).setText(message.getCreateTime() == null ? ""
                    : DateUtils.getYearMonthDay(message.getCreateTime()));
            if (isShowColor && message.getNewFlag() != null && message.getNewFlag() == 1) {
                row.setBackgroundColor(0xFFFFF7E6);
            }
            mLlList.addView(row);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        showMessages(((EnterprisemomentListMessagesRestResponse) response).getResponse().getMessages());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
