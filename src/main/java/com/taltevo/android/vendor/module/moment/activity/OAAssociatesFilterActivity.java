package com.taltevo.android.vendor.module.moment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.moment.R;
import com.taltevo.android.vendor.module.moment.utils.OAAssociateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.officeauto.rest.enterprisemoment.ListTagsCommand;
import com.taltevo.officeauto.rest.enterprisemoment.MomentTagDTO;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.EnterprisemomentListTagsRestResponse;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.ListTagsRequest;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事圈标签筛选: the circle's tags, "all" first and the current one marked; the tag tapped goes back
 * as JSON (the feed then shows only its moments, the moment editor files the moment under it).
 */
public class OAAssociatesFilterActivity extends BaseFragmentActivity implements RestCallback {

    private LinearLayout mLlList;
    private long mOrganizationId;
    private long mTagId;

    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long tagId) {
        Intent intent = new Intent(activity, OAAssociatesFilterActivity.class);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("tag_id", tagId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_list);
        mOrganizationId = getIntent().getLongExtra("organization_id", 0);
        mTagId = getIntent().getLongExtra("tag_id", 0);
        setNavigationBar(findViewById(R.id.zl_navigation_bar));
        setTitle(R.string.oa_associates_choose_tag);
        mLlList = findViewById(R.id.ll_list);

        ListTagsCommand command = new ListTagsCommand();
        command.setOrganizationId(mOrganizationId);
        ListTagsRequest request = new ListTagsRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void showTags(List<MomentTagDTO> tags) {
        MomentTagDTO all = new MomentTagDTO();
        all.setId(0L);
        all.setName(getString(R.string.oa_associates_association));
        List<MomentTagDTO> rows = new ArrayList<>();
        rows.add(all);
        if (tags != null) {
            rows.addAll(tags);
        }
        mLlList.removeAllViews();
        for (MomentTagDTO tag : rows) {
            View row = LayoutInflater.from(this).inflate(R.layout.oa_associates_item_tag, mLlList, false);
            TextView name = row.findViewById(R.id.tv_name);
            name.setText(tag.getName());
            name.setTextColor(tag.getId() != null && tag.getId() == mTagId ? 0xFF1E78F0 : 0xFF333333);
            row.findViewById(R.id.tv_action).setVisibility(View.GONE);
            row.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    setResult(RESULT_OK, new Intent().putExtra(OAAssociateUtils.KEY_RESULT, GsonHelper.toJson(tag)));
                    finish();
                }
            });
            mLlList.addView(row);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        showTags(((EnterprisemomentListTagsRestResponse) response).getResponse().getTags());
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
