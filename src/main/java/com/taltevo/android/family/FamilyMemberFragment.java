package com.taltevo.android.family;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a family (from its family group chat).
 */
public class FamilyMemberFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    private static final String KEY_FAMILY_ID = "family_id";

    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mProgress;
    private long mFamilyId;

    public static void actionActivity(Context context, Long familyId) {
        Bundle args = new Bundle();
        args.putLong(KEY_FAMILY_ID, familyId == null ? 0L : familyId);
        FragmentLaunch.launch(context, FamilyMemberFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.family_fragment_member_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.utils_family_members);
        mFamilyId = getArguments() == null ? 0L : getArguments().getLong(KEY_FAMILY_ID);
        ListView list = view.findViewById(R.id.family_lv_members);
        mAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, mNames);
        list.setAdapter(mAdapter);
        mProgress = new UiProgress(view.getContext(), this);
        mProgress.attach(view.findViewById(R.id.family_layout_container), list);
        listMembers();
    }

    private void listMembers() {
        mProgress.loading();
        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        cmd.setId(mFamilyId);
        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mNames.clear();
        List<FamilyMemberDTO> members = ((ListOwningFamilyMembersRestResponse) response).getResponse();
        if (members != null) {
            for (FamilyMemberDTO member : members) {
                if (member != null) {
                    mNames.add(member.getMemberName());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mNames.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.error();
        }
    }

    @Override
    public void todoAfterError() {
        listMembers();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listMembers();
    }

    @Override
    public void todoAfterEmpty() {
    }
}
