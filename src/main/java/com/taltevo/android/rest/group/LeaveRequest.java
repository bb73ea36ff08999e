package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.LeaveGroupCommand;

/** The user leaves a group; the group left travels with the request. */
public class LeaveRequest extends RestRequestBase {

    private final GroupDTO mGroupDTO;

    public LeaveRequest(Context context, LeaveGroupCommand cmd, GroupDTO groupDTO) {
        super(context, cmd);
        mGroupDTO = groupDTO;
        setApi("/group/leave");
    }

    public GroupDTO getGroupDTO() {
        return mGroupDTO;
    }
}
