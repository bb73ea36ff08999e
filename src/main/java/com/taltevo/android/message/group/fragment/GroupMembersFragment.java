package com.taltevo.android.message.group.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.message.group.adapter.ChatDetailMemberAdapter;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;

/** All members of a group chat; a member opens his page. */
public class GroupMembersFragment extends BaseFragment implements RestCallback {

    private static final String KEY_GROUP_ID = "group_id";
    private static final String KEY_CROWD_ID = "crowd_id";

    private ChatDetailMemberAdapter mAdapter;

    public static void actionActivity(Context context, long groupId, long crowdId) {
        Bundle args = new Bundle();
        args.putLong(KEY_GROUP_ID, groupId);
        args.putLong(KEY_CROWD_ID, crowdId);
        FragmentLaunch.launch(context, GroupMembersFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(4);
        mAdapter = new ChatDetailMemberAdapter(getContext());
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Long uid = mAdapter.getItem(position).getUserId();
            if (uid == null) {
                return;
            }
            if (uid == UserInfoCache.getUid()) {
                MyProfileEditorActivity.actionActivity(getContext());
            } else {
                UserInfoActivity.actionActivity(getContext(), uid);
            }
        });
        return gridView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.msg_group_members);
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(getArguments().getLong(KEY_GROUP_ID));
        cmd.setUserId(UserInfoCache.getUid());
        GetRequest request = new GetRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GroupDTO group = ((GetRestResponse) response).getResponse();
        if (group != null && mAdapter != null) {
            mAdapter.setData(group.getTopMembers());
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
