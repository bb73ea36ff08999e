package com.taltevo.android.message.conversation;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotRestResponse;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;
import com.taltevo.rest.user.GetMessageSessionInfoCommand;
import com.taltevo.rest.user.GetMessageSessionInfoRestResponse;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.rest.user.GetUserSnapshotInfoRestResponse;
import com.taltevo.rest.user.MessageSessionInfoDTO;
import com.taltevo.rest.user.UserInfo;

import org.apache.commons.collections4.CollectionUtils;

public class AssistInfoLoader implements RestCallback {

    public static final int SYSTEM = 0x02;

    private static final int USER = 0x01;
    private static final int USER_IN_GROUP = 0x02;
    private static final int GROUP = 0x03;
    private static final int MESSAGE_SESSION = 0x04;
    private static final int ORGANIZATION_USER_INFO = 0x05;

    private Byte[] requestTag = new Byte[1];
    private Context context;
    private String sessionIdentifier;
    private AssistInfoProvider assistInfoProvider;
    private boolean isDestroy;
    private OnAssistInfoListener listener;

    public interface OnAssistInfoListener {
        void onChanged();
    }

    public void setListener(OnAssistInfoListener listener) {
        this.listener = listener;
    }

    private void notifyChanged() {
        if (isDestroy)
            return;
        if (null != listener)
            listener.onChanged();
    }

    public void destroy() {
        isDestroy = true;
        RestRequestManager.cancelAll(requestTag);
    }

    public AssistInfoLoader(Context context, String sessionIdentifier) {
        this.context = context;
        this.sessionIdentifier = sessionIdentifier;
        this.assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
    }

    public void refreshUserInfo(Long userId, Long organizationId) {
        if (isDestroy)
            return;
        if (userId == null)
            return;
        if (organizationId == null) {
            GetUserSnapshotInfoCommand cmd = new GetUserSnapshotInfoCommand();
            cmd.setUid(userId);
            RestConfigs.executeCommand(context, cmd, this, USER, requestTag);
        } else {
            GetGroupMemberSnapshotCommand cmd = new GetGroupMemberSnapshotCommand();
            cmd.setGroupId(organizationId);
            cmd.setMemberId(userId);
            RestConfigs.executeCommand(context, cmd, this, USER_IN_GROUP, requestTag);
        }
    }

    public void refreshGroupInfo(Long groupId) {
        if (isDestroy)
            return;
        if (groupId == null)
            return;
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(UserInfoCache.getUid());
        RestConfigs.executeCommand(context, cmd, this, GROUP, requestTag);
    }

    public void refreshGroupUserInfo(Long userId, Long orgId) {
        if (isDestroy)
            return;
        if (userId == null || orgId == null)
            return;
        GetContactInfoByUserIdCommand cmd = new GetContactInfoByUserIdCommand();
        cmd.setUserId(userId);
        cmd.setOrganizationId(orgId);
        RestConfigs.executeCommand(context, cmd, this, ORGANIZATION_USER_INFO, requestTag);
    }

    public void refreshMessageSessionInfo(Long targetId, String targetType) {
        if (targetId == null) return;
        GetMessageSessionInfoCommand cmd = new GetMessageSessionInfoCommand();
        cmd.setTargetId(targetId);
        cmd.setTargetType(targetType);
        RestConfigs.executeCommand(context, cmd, this, MESSAGE_SESSION, requestTag);
    }

    private void saveUserInGroup(GetGroupMemberSnapshotRestResponse response) {
        if (null == response.getResponse())
            return;
        boolean update = false;
        Long userId = response.getResponse().getMemberId();
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = sessionIdentifier;
        assistInfo.tagKey = StringFog.decrypt("") + userId;
        assistInfo.tagValue = response.getResponse().getMemberNickName();
        update |= assistInfoProvider.saveInfo(assistInfo);
        assistInfo.tagKey = StringFog.decrypt("") + userId;
        assistInfo.tagValue = response.getResponse().getMemberAvatarUrl();
        update |= assistInfoProvider.saveInfo(assistInfo);

        if (update)
            notifyChanged();
    }

    private void saveGroup(GetRestResponse response) {
        GroupDTO group = response.getResponse();
        if(group != null && group.getId() != null){

            GroupCacheSupport.update(TaltevoApp.getContext(), group);

            boolean update = false;
            AssistInfo assistInfo = new AssistInfo();
            assistInfo.sessionIdentifier = sessionIdentifier;
            assistInfo.tagKey = StringFog.decrypt("") + group.getId();
            assistInfo.tagValue = group.getName();
            update |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = StringFog.decrypt("") + group.getId();
            assistInfo.tagValue = group.getAlias();
            update |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = StringFog.decrypt("") + group.getId();
            assistInfo.tagValue = String.valueOf(group.getIsNameEmptyBefore() == null ? GroupNameEmptyFlag.NO_EMPTY.getCode() : group.getIsNameEmptyBefore());
            update |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = StringFog.decrypt("") + group.getId();
            assistInfo.tagValue = group.getAvatarUrl();
            update |= assistInfoProvider.saveInfo(assistInfo);

            if (update)
                notifyChanged();

            if (group.getOrgId() != null && group.getDiscriminator() != null && group.getDiscriminator().equals(GroupDiscriminator.ENTERPRISE.getCode())) {
                // 需要同时获取机构的成员信息
                refreshGroupUserInfo(UserInfoCache.getUid(), group.getOrgId());
            }
        }
    }

    private void saveUser(GetUserSnapshotInfoRestResponse response) {
        UserInfo userInfo = response.getResponse();
        if (null == userInfo)
            return;
        boolean update = false;
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = sessionIdentifier;
        assistInfo.tagKey = StringFog.decrypt("") + userInfo.getId();
        assistInfo.tagValue = userInfo.getNickName();
        update |= assistInfoProvider.saveInfo(assistInfo);
        assistInfo.tagKey = StringFog.decrypt("") + userInfo.getId();
        assistInfo.tagValue = userInfo.getAvatarUrl();
        update |= assistInfoProvider.saveInfo(assistInfo);

        if (update)
            notifyChanged();
    }

    private void saveOrganizationUserInfo(GetContactInfoByUserIdCommand request,
                                          UserGetContactInfoByUserIdRestResponse response) {
        if (response.getResponse() == null) return;

        boolean update = false;
        SceneContactV2DTO userDTO = response.getResponse();
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = sessionIdentifier;
        assistInfo.tagKey = StringFog.decrypt("") + request.getUserId();
        assistInfo.tagValue = GsonHelper.toJson(userDTO);
        update |= assistInfoProvider.saveInfo(assistInfo);
        if (update)
            notifyChanged();
    }

    private void saveMessageSessionInfo(RestRequestBase request, GetMessageSessionInfoRestResponse response) {
        GetMessageSessionInfoCommand cmd = (GetMessageSessionInfoCommand) request.getCommand();
        MessageSessionInfoDTO dto = response.getResponse();
        if (null == dto)
            return;
        boolean update = false;
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = sessionIdentifier;
        String targetType = cmd.getTargetType();
        if (Utils.isNullString(targetType)) return;
        if (targetType.equals(EntityType.USER.getCode()) || targetType.equals(EntityType.MESSAGE_CATEGORY.getCode())) {
            assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
            assistInfo.tagValue = dto.getName();
            update |= assistInfoProvider.saveInfo(assistInfo);
            assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
            assistInfo.tagValue = dto.getAvatar();
            update |= assistInfoProvider.saveInfo(assistInfo);

            if (dto.getMuteFlag() != null) {
                assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
                assistInfo.tagValue = dto.getMuteFlag().toString();
                update |= assistInfoProvider.saveInfo(assistInfo);
            }

            if (dto.getBlackFlag() != null) {
                assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
                assistInfo.tagValue = dto.getBlackFlag().toString();
                update |= assistInfoProvider.saveInfo(assistInfo);
            }

            try {
                assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
                assistInfo.tagValue = CollectionUtils.isNotEmpty(dto.getMutePartitions()) ? GsonHelper.toJson(dto.getMutePartitions()) : "";
                update |= assistInfoProvider.saveInfo(assistInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
            assistInfo.tagValue = dto.getMessageType();
            update |= assistInfoProvider.saveInfo(assistInfo);
        } else if (targetType.equals(EntityType.GROUP.getCode())) {
            assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
            assistInfo.tagValue = dto.getName();
            update |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
            assistInfo.tagValue = dto.getAlias();
            update |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
            assistInfo.tagValue = String.valueOf(dto.getIsNameEmptyBefore() == null ? GroupNameEmptyFlag.NO_EMPTY.getCode() : dto.getIsNameEmptyBefore());
            update |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
            assistInfo.tagValue = dto.getAvatar();
            update |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
            assistInfo.tagValue = String.valueOf(dto.getGroupChatFlag() == null ? 1 : (int) dto.getGroupChatFlag().byteValue());
            update |= assistInfoProvider.saveInfo(assistInfo);

            if (dto.getMuteFlag() != null) {
                assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
                assistInfo.tagValue = dto.getMuteFlag().toString();
                update |= assistInfoProvider.saveInfo(assistInfo);
            }

            try {
                assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
                assistInfo.tagValue = CollectionUtils.isNotEmpty(dto.getMutePartitions()) ? GsonHelper.toJson(dto.getMutePartitions()) : "";
                update |= assistInfoProvider.saveInfo(assistInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            assistInfo.tagKey = StringFog.decrypt("") + cmd.getTargetId();
            assistInfo.tagValue = dto.getMessageType();
            update |= assistInfoProvider.saveInfo(assistInfo);
        }

        MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(TaltevoApp.getContext(), sessionIdentifier);

        // Sync snapshots.
        if(snapshot != null) {
            boolean isMute = false;
            if (dto.getMuteFlag() != null
                    && dto.getMuteFlag().equals(TrueOrFalseFlag.TRUE.getCode())) {
                isMute = true;
            }
            snapshot.isMute = isMute;
            snapshot.mutePartitions = dto.getMutePartitions();
            ConversationUtils.updateSnapshots(TaltevoApp.getContext(), snapshot);
        }

        if (update)
            notifyChanged();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response == null)
            return false;
        switch (request.getId()) {
            case USER:
                saveUser((GetUserSnapshotInfoRestResponse) response);
                break;
            case USER_IN_GROUP:
                saveUserInGroup((GetGroupMemberSnapshotRestResponse) response);
                break;
            case GROUP:
                saveGroup((GetRestResponse) response);
                break;
            case ORGANIZATION_USER_INFO:
                saveOrganizationUserInfo((GetContactInfoByUserIdCommand) request.getCommand(),
                        (UserGetContactInfoByUserIdRestResponse) response);
                break;
            case MESSAGE_SESSION:
                saveMessageSessionInfo(request, (GetMessageSessionInfoRestResponse) response);
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch ((request.getId())) {
            case GROUP:
                if (errorCode == 10001L) {
                    GetGroupCommand command = (GetGroupCommand) request.getCommand();
                    if (command != null && command.getGroupId() != null &&
                            GroupCacheSupport.deleteByGroupId(TaltevoApp.getContext(), command.getGroupId())) {
                        notifyChanged();
                    }
                }
                break;
        }
        return true;
    }
}
