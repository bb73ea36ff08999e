package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.modual.form.model.FormSelectSearchResult;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.CommunityListMultiSelectAdapter;
import com.taltevo.android.rest.community.ListCommunitiesByOrgIdRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.community.ListCommunitiesByOrgIdCommand;
import com.taltevo.rest.community.ListCommunitiesByOrgIdRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CommunityFormMultiSelectSearchListActivity extends BaseFormMultiSelectSearchListActivity<CommunityDTO,CommunityDTO> {

    private static final String KEY_ORG_ID = StringFog.decrypt("");
    private Long orgId;

    public static void actionActivityForResult(Activity activity,String multiStr,String selectedStr,Long orgId,int requestCode){
        Intent intent = new Intent(activity, CommunityFormMultiSelectSearchListActivity.class);
        intent.putExtra(StringFog.decrypt(""), selectedStr);
        intent.putExtra(StringFog.decrypt(""), multiStr);
        intent.putExtra(KEY_ORG_ID, orgId);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        orgId = getIntent().getLongExtra(KEY_ORG_ID, WorkbenchHelper.getOrgId());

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
    protected BaseListMultiSelectAdapter<CommunityDTO,CommunityDTO> createAdapter(Context context , List<CommunityDTO> multiList, List<CommunityDTO> selectedList) {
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
    protected synchronized FormSelectSearchResult<CommunityDTO> search(List<CommunityDTO> multiList,String keyword) {
        final RequestFuture<ListCommunitiesByOrgIdRestResponse> future = RequestFuture.newFuture();

        ListCommunitiesByOrgIdCommand command = new ListCommunitiesByOrgIdCommand();
        command.setOrgId(orgId);
        command.setPageSize(Integer.MAX_VALUE);
        command.setKeyword(keyword);

        ListCommunitiesByOrgIdRequest request = new ListCommunitiesByOrgIdRequest(this, command);
        GsonRequest<ListCommunitiesByOrgIdRestResponse> GsonRequest = new GsonRequest<ListCommunitiesByOrgIdRestResponse>(request, future, future);
        executeRequest(GsonRequest);

        try {
            final ListCommunitiesByOrgIdRestResponse response = future.get(1L, TimeUnit.MINUTES);

            if (response != null && response.getResponse() != null) {
                if (response.getErrorCode() == 200 && response.getResponse() != null) {
                    FormSelectSearchResult<CommunityDTO> searchResult = new FormSelectSearchResult<CommunityDTO>(FormSelectSearchResult.Status.SUCCESS, response.getResponse().getList(), null);
                    return searchResult;
                } else {
                    FormSelectSearchResult<CommunityDTO> searchResult = new FormSelectSearchResult<CommunityDTO>(FormSelectSearchResult.Status.FAILURE, null, response.getErrorDescription());
                    return searchResult;
                }
            } else {
                FormSelectSearchResult<CommunityDTO> searchResult = new FormSelectSearchResult<CommunityDTO>(FormSelectSearchResult.Status.FAILURE, null, null);
                return searchResult;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

        FormSelectSearchResult<CommunityDTO> searchResult = new FormSelectSearchResult<CommunityDTO>(FormSelectSearchResult.Status.FAILURE, null, null);
        return searchResult;

    }
}
