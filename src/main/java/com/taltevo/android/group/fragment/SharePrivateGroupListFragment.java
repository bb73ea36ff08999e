package com.taltevo.android.group.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.rest.group.ListUserGroupsRequest;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.group.ListUserGroupsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's private group chats, to share to one of them: a tap hands back the group's id (an
 * ArrayList of one Long under the pickers' result key, the class name of ShareToContactsActivity).
 */
public class SharePrivateGroupListFragment extends BaseFragment implements RestCallback {

    private final List<GroupDTO> mGroups = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        FragmentLaunch.launchForResult(fragment, SharePrivateGroupListFragment.class.getName(), null, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Long> chosen = new ArrayList<>();
            chosen.add(mGroups.get(position).getId());
            Intent data = new Intent();
            data.putExtra(ShareToContactsActivity.class.getName(), chosen);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        });
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListUserGroupsRequest request = new ListUserGroupsRequest(getContext());
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<GroupDTO> groups = ((ListUserGroupsRestResponse) response).getResponse();
        mGroups.clear();
        mAdapter.clear();
        if (groups != null) {
            for (GroupDTO group : groups) {
                if (group != null && group.getPrivateFlag() != null && group.getPrivateFlag().byteValue() == GroupPrivacy.PRIVATE.getCode().byteValue()) {
                    mGroups.add(group);
                    mAdapter.add(group.getName() != null ? group.getName() : group.getAlias());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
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
