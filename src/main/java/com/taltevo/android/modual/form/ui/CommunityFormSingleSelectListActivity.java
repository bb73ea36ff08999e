package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.CommunityListSingleSelectAdapter;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.community.ListCommunitiesByOrgIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.community.ListCommunitiesByOrgIdCommand;
import com.taltevo.rest.community.ListCommunitiesByOrgIdResponse;
import com.taltevo.rest.community.ListCommunitiesByOrgIdRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CommunityFormSingleSelectListActivity extends BaseFormSingleSelectListActivity<CommunityDTO> implements RestCallback {

    private static final String KEY_ORG_ID = StringFog.decrypt("");

    private static final int REST_ID_LIST_COMMUNITY = 1;

    private UiProgress uiProgress;
    private Long orgId;

    public static Intent newIntent(Context context, String actionbarTitle, List<CommunityDTO> options, CommunityDTO selectedOption, Long orgId) {
        Intent intent = new Intent(context, CommunityFormSingleSelectListActivity.class);
        intent.putExtra(StringFog.decrypt(""), actionbarTitle);
        if (options != null) {
            intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(options));
        }
        intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(selectedOption));
        intent.putExtra(KEY_ORG_ID, orgId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                requestData();
            }

            @Override
            public void todoAfterError() {
                requestData();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                requestData();
            }
        });
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
        uiProgress.loading();
        orgId = getIntent().getLongExtra(KEY_ORG_ID, WorkbenchHelper.getOrgId());
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected List<CommunityDTO> parseOptionList(String optionsJson) {
        return GsonHelper.fromJson(optionsJson, new TypeToken<List<CommunityDTO>>(){}.getType());
    }

    @Override
    protected CommunityDTO parseSelectedOption(Intent intent, String key) {
        String selectedOptionJson = intent.getStringExtra(key);
        return GsonHelper.fromJson(selectedOptionJson, CommunityDTO.class);
    }

    @Override
    protected BaseListSingleSelectAdapter<CommunityDTO> createAdapter(Context context, List<CommunityDTO> options, CommunityDTO selectedOption) {
        return new CommunityListSingleSelectAdapter(context, options, selectedOption);
    }

    @Override
    protected void setReturnSelectedData(Intent data, CommunityDTO selectedOption) {
        data.putExtra(StringFog.decrypt(""), GsonHelper.toJson(selectedOption));
    }

    @Override
    protected void onSearchBarClick(List<CommunityDTO> options, CommunityDTO selectedOption) {
        CommunityFormSingleSelectSearchListActivity.actionActivityForResult(this, options, selectedOption, orgId, 0);
    }

    @Override
    protected void onAdapterDataChanged(BaseListSingleSelectAdapter<CommunityDTO> adapter) {
        if (adapter.getCount() != 0) {
            uiProgress.loadingSuccess();
        } else {
            uiProgress.loadingSuccessButEmpty(getString(R.string.form_no_community_select));
        }
    }

    private void requestData() {
        ListCommunitiesByOrgIdCommand cmd = new ListCommunitiesByOrgIdCommand();
        cmd.setOrgId(orgId);
        cmd.setPageSize(Integer.MAX_VALUE);
        ListCommunitiesByOrgIdRequest request = new ListCommunitiesByOrgIdRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_COMMUNITY);
        executeRequest(request.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_LIST_COMMUNITY) {
            ListCommunitiesByOrgIdResponse rsp = ((ListCommunitiesByOrgIdRestResponse) response).getResponse();
            if (rsp == null) {
                uiProgress.apiError();
            } else {
                updateOptions(rsp.getList());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_ID_LIST_COMMUNITY) {
            uiProgress.apiError();
        }
        return false;
    }
}
