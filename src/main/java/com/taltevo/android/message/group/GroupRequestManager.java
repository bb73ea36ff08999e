package com.taltevo.android.message.group;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.group.DeleteByIdRequest;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.rest.group.LeaveRequest;
import com.taltevo.android.rest.group.QuitAndTransferPrivilegeRequest;
import com.taltevo.android.rest.group.UpdateGroupMemberRequest;
import com.taltevo.android.rest.group.UpdateRequest;
import com.taltevo.android.rest.user.GetUserNotificationSettingRequest;
import com.taltevo.android.rest.user.UpdateUserNotificationSettingRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.message.rest.notification.MutePartitionDTO;
import com.taltevo.message.rest.notification.UpdateUserNotificationSettingCommand;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.group.DeleteGroupByIdCommand;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.LeaveGroupCommand;
import com.taltevo.rest.group.QuitAndTransferPrivilegeCommand;
import com.taltevo.rest.group.UpdateGroupCommand;
import com.taltevo.rest.group.UpdateGroupMemberCommand;
import com.taltevo.rest.user.GetUserNotificationSettingCommand;
import com.taltevo.rest.user.UserMuteNotificationFlag;

import java.util.List;

public class GroupRequestManager implements IGroupRequest {

    public static void getGroupInfo(BaseFragmentActivity activity, RestCallback callback, Long groupId) {
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(UserInfoCache.getUid());
        GetRequest request = new GetRequest(activity, cmd);
        request.setId(1);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    public static void uploadGroupInfo(BaseFragmentActivity activity, RestCallback callback, UpdateGroupCommand cmd) {
        UpdateRequest request = new UpdateRequest(activity, cmd);
        request.setId(5);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    public static void updateGroupMember(BaseFragmentActivity activity, RestCallback callback, UpdateGroupMemberCommand cmd) {
        UpdateGroupMemberRequest request = new UpdateGroupMemberRequest(activity, cmd);
        request.setId(8);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    public static void quitAndTransferPrivilege(BaseFragmentActivity activity, RestCallback callback, GroupDTO groupDTO) {
        QuitAndTransferPrivilegeCommand cmd = new QuitAndTransferPrivilegeCommand();
        cmd.setGroupId(groupDTO == null ? 0L : groupDTO.getId().longValue());

        QuitAndTransferPrivilegeRequest request = new QuitAndTransferPrivilegeRequest(activity, cmd);
        request.setId(2);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    public static void leaveGroup(BaseFragmentActivity activity, RestCallback callback, GroupDTO groupDTO) {
        LeaveGroupCommand cmd = new LeaveGroupCommand();
        cmd.setGroupId(groupDTO == null ? 0L : groupDTO.getId().longValue());

        LeaveRequest request = new LeaveRequest(activity, cmd, groupDTO);
        request.setId(3);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    public static void dissolveGroup(BaseFragmentActivity activity, RestCallback callback, GroupDTO groupDTO) {
        DeleteGroupByIdCommand cmd = new DeleteGroupByIdCommand();
        cmd.setGroupId(groupDTO == null ? 0L : groupDTO.getId().longValue());
        DeleteByIdRequest request = new DeleteByIdRequest(activity, cmd);
        request.setId(4);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    public static void getNotificationSetting(BaseFragmentActivity activity, RestCallback callback, Long groupId) {
        GetUserNotificationSettingCommand cmd = new GetUserNotificationSettingCommand();
        cmd.setTargetId(groupId);
        cmd.setTargetType(EntityType.GROUP.getCode());
        GetUserNotificationSettingRequest request = new GetUserNotificationSettingRequest(activity, cmd);
        request.setRestCallback(callback);
        request.setId(7);
        GsonRequest gsonRequest = request.call();
        activity.executeRequest(gsonRequest == null ? null : gsonRequest.setIgnoreHistory(true));
    }

    public static void updateNotificationSetting(BaseFragmentActivity activity, RestCallback callback, Long groupId, boolean mute, List<MutePartitionDTO> mutePartitions) {
        UpdateUserNotificationSettingCommand cmd = new UpdateUserNotificationSettingCommand();
        cmd.setMuteFlag((mute ? UserMuteNotificationFlag.MUTE : UserMuteNotificationFlag.NONE).getCode());
        cmd.setTargetId(groupId);
        cmd.setTargetType(EntityType.GROUP.getCode());
        cmd.setMutePartitions(mutePartitions);
        UpdateUserNotificationSettingRequest request = new UpdateUserNotificationSettingRequest(activity, cmd);
        request.setRestCallback(callback);
        request.setId(6);
        activity.executeRequest(request.call());
    }
}
