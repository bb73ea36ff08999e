package com.taltevo.android.vendor.module.moment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.moment.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.AddTagCommand;
import com.taltevo.officeauto.rest.enterprisemoment.DeleteTagCommand;
import com.taltevo.officeauto.rest.enterprisemoment.ListTagsCommand;
import com.taltevo.officeauto.rest.enterprisemoment.MomentTagDTO;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.AddTagRequest;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.DeleteTagRequest;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.EnterprisemomentListTagsRestResponse;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.ListTagsRequest;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * 同事圈标签管理 (administrators): the circle's tags; a tag is added by its name and deleted from its
 * row. The feed gets RESULT_OK once the tags changed.
 */
public class OAAssociatesTagManageActivity extends BaseFragmentActivity implements RestCallback {
    private static final int LIST_TAGS_REQUEST = 1;
    private static final int CHANGE_TAGS_REQUEST = 2;

    private LinearLayout mLlList;
    private EditText mEtTagName;
    private long mOrganizationId;

    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long appId) {
        Intent intent = new Intent(activity, OAAssociatesTagManageActivity.class);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("app_id", appId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_tag_manage);
        mOrganizationId = getIntent().getLongExtra("organization_id", 0);
        setNavigationBar(findViewById(R.id.zl_navigation_bar));
        setTitle(R.string.oa_associates_tags_manage);
        mLlList = findViewById(R.id.ll_list);
        mEtTagName = findViewById(R.id.et_tag_name);
        findViewById(R.id.tv_add).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                String name = mEtTagName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastManager.showToastShort(OAAssociatesTagManageActivity.this, R.string.oa_associates_tag_name_empty);
                    return;
                }
                AddTagCommand command = new AddTagCommand();
                command.setOrganizationId(mOrganizationId);
                command.setName(name);
                execute(new AddTagRequest(OAAssociatesTagManageActivity.this, command), CHANGE_TAGS_REQUEST);
            }
        });
        listTags();
    }

    private void listTags() {
        ListTagsCommand command = new ListTagsCommand();
        command.setOrganizationId(mOrganizationId);
        execute(new ListTagsRequest(this, command), LIST_TAGS_REQUEST);
    }

    private void execute(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void showTags(List<MomentTagDTO> tags) {
        mLlList.removeAllViews();
        if (tags == null) {
            return;
        }
        for (MomentTagDTO tag : tags) {
            View row = LayoutInflater.from(this).inflate(R.layout.oa_associates_item_tag, mLlList, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(tag.getName());
            TextView delete = row.findViewById(R.id.tv_action);
            delete.setText(R.string.oa_associates_delete);
            delete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    DeleteTagCommand command = new DeleteTagCommand();
                    command.setOrganizationId(mOrganizationId);
                    command.setTagId(tag.getId());
                    execute(new DeleteTagRequest(OAAssociatesTagManageActivity.this, command), CHANGE_TAGS_REQUEST);
                }
            });
            mLlList.addView(row);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == LIST_TAGS_REQUEST) {
            showTags(((EnterprisemomentListTagsRestResponse) response).getResponse().getTags());
        } else {
            mEtTagName.setText("");
            setResult(RESULT_OK);
            listTags();
        }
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
