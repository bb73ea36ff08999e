package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.CommunitySelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.CommunityListMultiSelectAdapter;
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

public class CommunityFormMultiSelectListActivity extends BaseFormMultiSelectListActivity<CommunityDTO, CommunityDTO> implements RestCallback {

    private static final int REST_ID_LIST_COMMUNITY = 1;
    private static final String KEY_ORG_ID = StringFog.decrypt("");
    private UiProgress uiProgress;
    private Long orgId;

    /**
     * @param multiList    数据列表
     * @param selectedList 已选择的数据列表
     */
    public static Intent newIntent(Context context, String title, List<CommunityDTO> multiList, List<CommunityDTO> selectedList , Long orgId,Integer resultCode,boolean isMultiCheck) {
        Intent intent = new Intent(context, CommunityFormMultiSelectListActivity.class);
        intent.putExtra(StringFog.decrypt(""), title);
        if(multiList!=null){
            intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(multiList));
        }
        if(resultCode!=null){
            intent.putExtra(StringFog.decrypt(""), resultCode);
        }

        intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(selectedList));
        intent.putExtra(KEY_ORG_ID, orgId);
        intent.putExtra(StringFog.decrypt(""), isMultiCheck);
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
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container),null);
        uiProgress.loading();

        orgId = getIntent().getLongExtra(KEY_ORG_ID, WorkbenchHelper.getOrgId());

        requestData();
    }

    private void requestData(){
        ListCommunitiesByOrgIdCommand command = new ListCommunitiesByOrgIdCommand();
        command.setOrgId(orgId);
        command.setPageSize(Integer.MAX_VALUE);
        ListCommunitiesByOrgIdRequest request = new ListCommunitiesByOrgIdRequest(this, command);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_COMMUNITY);
        executeRequest(request.call());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected List<CommunityDTO> parseMultiList(String multiStr) {
        List<CommunityDTO> Modul= GsonHelper.fromJson(multiStr, new TypeToken<List<CommunityDTO>>(){}.getType());
        return Modul;
    }

    @Override
    protected List<CommunityDTO> parseSelectedList(String selectedStr) {
        List<CommunityDTO>  selected = GsonHelper.fromJson(selectedStr, new TypeToken<List<CommunityDTO>>(){}.getType());
        return selected;

    }

    @Override
    protected BaseListMultiSelectAdapter<CommunityDTO, CommunityDTO> createAdapter(Context context , List<CommunityDTO> multiList, List<CommunityDTO> selectedList) {
        return new CommunityListMultiSelectAdapter(context,multiList,selectedList);
    }

    @Override
    protected CommunityDTO selectedListContains(List<CommunityDTO> selectedList, CommunityDTO data) {
        if (selectedList != null && data != null) {
            for (CommunityDTO selected : selectedList) {
                if (selected != null && selected.getId() != null && selected.getId().equals(data.getId())) {
                    return selected;
                }
            }
        }
        return null;
    }

    @Override
    protected void selectedListRemoveData(List<CommunityDTO> selectedList, CommunityDTO dataSelect) {
        selectedList.remove(dataSelect);
    }

    @Override
    protected void selectedListAddData(List<CommunityDTO> selectedList, CommunityDTO data) {
        selectedList.add(data);
    }

    @Override
    protected BaseSelectedFormDialog<CommunityDTO> createSelectedFormDialog(Context context,List<CommunityDTO> selectedList) {
        return new CommunitySelectedFormDialog(context,selectedList);
    }

    @Override
    protected void onSearchBarClick(List<CommunityDTO> multiList,List<CommunityDTO> selectedList) {
        CommunityFormMultiSelectSearchListActivity.actionActivityForResult(this,GsonHelper.toJson(multiList),GsonHelper.toJson(selectedList),orgId,0);
    }

    @Override
    protected void onAdapterDataChanged(BaseListMultiSelectAdapter<CommunityDTO, CommunityDTO> adapter) {
        if (adapter.getCount() != 0) {
            uiProgress.loadingSuccess();
        } else {
            uiProgress.loadingSuccessButEmpty(getString(R.string.form_no_community_select));
        }
    }
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_LIST_COMMUNITY) {
            ListCommunitiesByOrgIdRestResponse res = (ListCommunitiesByOrgIdRestResponse) response;
            ListCommunitiesByOrgIdResponse ListCommunitiesByOrgIdResponse = res.getResponse();
            if (ListCommunitiesByOrgIdResponse == null) {
                uiProgress.apiError();
            } else {
                updateMultiList(ListCommunitiesByOrgIdResponse.getList());
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_ID_LIST_COMMUNITY) {
            uiProgress.apiError();
        }
        return false;
    }

}
