// Stand-in for the messaging, group chat, notification-setting and contact services of the app's backend, in memory.
package com.taltevo.android.server;

import com.taltevo.android.contacts.rest.AddContactRequest;
import com.taltevo.android.sdk.message.core.client.FetchMessagesRequest;
import com.taltevo.message.rest.messaging.MarkMessageCheckedCommand;
import com.taltevo.message.rest.messaging.MessageChannel;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.taltevo.message.rest.messaging.message_prompt.GetMessagePushOpenPromptUrlCommand;
import com.taltevo.message.rest.messaging.message_prompt.GetMessagePushOpenPromptUrlResponse;
import com.taltevo.message.rest.notification.MutePartitionDTO;
import com.taltevo.message.rest.notification.UpdateUserNotificationSettingCommand;
import com.taltevo.message.rest.notification.UserNotificationSettingDTO;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.DeleteGroupByIdCommand;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotCommand;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.InviteToJoinGroupCommand;
import com.taltevo.rest.group.LeaveGroupCommand;
import com.taltevo.rest.group.QuitAndTransferPrivilegeCommand;
import com.taltevo.rest.group.UpdateGroupCommand;
import com.taltevo.rest.group.UpdateGroupMemberCommand;
import com.taltevo.rest.organization.GetContactTopDepartmentCommand;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.QRCodeDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.GetMessageSessionInfoCommand;
import com.taltevo.rest.user.GetUserNotificationSettingCommand;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.rest.user.ListUserAccessCommunityResponse;
import com.taltevo.rest.user.MessageSessionInfoDTO;
import com.taltevo.rest.user.SendMessageCommand;
import com.taltevo.rest.user.UserInfo;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Messages, group chats, notification settings (mute, quiet periods, blacklist), contacts of
 * organizations. The users and organizations are the seed of {@link UserEndpoints}:
 * an organization's members are the users that have it among their addresses, its contact
 * admins the users listed in {@link #contactAdmins}. (Feedback and reports are CommunityEndpoints'.)
 * <p>
 * A message is stored with the next store sequence and delivered to its sender, the users among
 * its channels and the members of the groups among them; /message/fetchMessages gives a user
 * what was delivered to him after a sequence. A message is refused when a receiver has
 * blacklisted the sender, when the sender is not in the group, or when it holds a word of
 * {@link #sensitiveWords} ({@value #ERROR_SENSITIVE}, the app shows its own hint).
 */
public class MessageEndpoints implements StandInServer.Part {

    public static final int ERROR_SENSITIVE = 10000;
    public static final int ERROR_NO_SUCH_GROUP = 10001;
    public static final int ERROR_BLACKLISTED = 10003;
    public static final int ERROR_NOT_MEMBER = 10004;
    public static final int ERROR_NOT_ALLOWED = 10005;
    public static final int ERROR_INVALID = 10006;

    /** Member roles: the group's creator, and an ordinary member. */
    public static final long ROLE_CREATOR = 4L;
    public static final long ROLE_MEMBER = 7L;

    /** Words a message may not hold. */
    public final Set<String> sensitiveWords = new HashSet<>(Arrays.asList("gamble", "fraud"));
    /** organization id -> the users who manage its contacts. */
    public final Map<Long, Set<Long>> contactAdmins = new HashMap<>();

    /** One stored message and whom it went to. */
    public static final class StoredMessage {
        public MessageDTO dto;
        public final Set<Long> receivers = new LinkedHashSet<>();
        /** Users who marked it checked. */
        public final Set<Long> checkedBy = new HashSet<>();
    }

    /** A group chat. */
    public static final class Group {
        public long id;
        public String name;
        public String avatarUrl;
        public Long crowdId;
        public Byte discussionGroupType;
        public Byte privateFlag;
        public Integer namespaceId;
        /** member id -> nickname in the group (null: his user name), in joining order. */
        public final Map<Long, String> members = new LinkedHashMap<>();
        public long creatorId;
    }

    private static final class Setting {
        Byte muteFlag = 0;
        Byte blackFlag = 0;
        List<MutePartitionDTO> mutePartitions = new ArrayList<>();
    }

    private final List<StoredMessage> mMessages = new ArrayList<>();
    private final Map<Long, Group> mGroups = new LinkedHashMap<>();
    /** "uid type id" -> setting */
    private final Map<String, Setting> mSettings = new HashMap<>();
    /** organization id -> contacts added by its admins (people without an account). */
    private final Map<Long, List<SceneContactV2DTO>> mAddedContacts = new HashMap<>();
    private final Map<String, QRCodeDTO> mQrCodes = new LinkedHashMap<>();
    private final Map<String, String> mQrActions = new HashMap<>();
    private long mNextSequence = 1;
    private long mNextGroupId = 5000001L;
    private long mNextContactId = 800001L;
    private StandInServer mServer;

    public MessageEndpoints() {
        contactAdmins.computeIfAbsent(UserEndpoints.SEED_ADDRESS_ID, id -> new HashSet<>()).add(UserEndpoints.SEED_USER_ID);
    }

    /**
     * For tests: GET {@value #INSPECT}messages gives the stored messages as JSON (sender, body,
     * receivers); POST {@value #INSPECT}send {"from", "to" or "group", "body"} stores a message
     * another user sends; POST {@value #INSPECT}group {"creator", "name", "members": [...]} makes
     * a group chat and answers its id; POST {@value #INSPECT}blacklist {"uid", "target"} has the
     * user blacklist the target; GET {@value #INSPECT}settings gives every notification setting.
     */
    public static final String INSPECT = "/__standin/message/";

    @Override
    public void register(StandInServer server) {
        mServer = server;
        server.handleRaw(INSPECT, (exchange, path) -> {
            if (path.equals(INSPECT + "send") || path.equals(INSPECT + "group") || path.equals(INSPECT + "blacklist")) {
                answerSeed(exchange, path, new String(StandInServer.body(exchange), StandardCharsets.UTF_8));
                return;
            }
            if (path.equals(INSPECT + "settings")) {
                com.google.gson.JsonArray settings = new com.google.gson.JsonArray();
                synchronized (this) {
                    for (Map.Entry<String, Setting> entry : mSettings.entrySet()) {
                        String[] key = entry.getKey().split(" ");
                        com.google.gson.JsonObject object = new com.google.gson.JsonObject();
                        object.addProperty("uid", Long.parseLong(key[0]));
                        object.addProperty("targetType", key[1]);
                        object.addProperty("targetId", key[2]);
                        object.addProperty("muteFlag", entry.getValue().muteFlag);
                        object.addProperty("blackFlag", entry.getValue().blackFlag);
                        object.add("mutePartitions", com.google.gson.JsonParser.parseString(
                                new com.google.gson.Gson().toJson(entry.getValue().mutePartitions)));
                        settings.add(object);
                    }
                }
                byte[] body = settings.toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
                return;
            }
            if (!path.equals(INSPECT + "messages")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            com.google.gson.JsonArray array = new com.google.gson.JsonArray();
            for (StoredMessage message : mMessages) {
                com.google.gson.JsonObject object = new com.google.gson.JsonObject();
                object.addProperty("senderUid", message.dto.getSenderUid());
                object.addProperty("body", message.dto.getBody());
                object.addProperty("storeSequence", message.dto.getStoreSequence());
                com.google.gson.JsonArray receivers = new com.google.gson.JsonArray();
                message.receivers.forEach(receivers::add);
                object.add("receivers", receivers);
                array.add(object);
            }
            byte[] body = array.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });

        // ---- messages
        server.handle("/user/sendMessage", call -> {
            long uid = call.requireUser();
            SendMessageCommand cmd = call.command(SendMessageCommand.class);
            MessageDTO dto = new MessageDTO();
            dto.setAppId(cmd.getAppId());
            dto.setChannels(cmd.getChannels());
            dto.setBody(cmd.getBody());
            dto.setBodyType(cmd.getBodyType());
            dto.setContextType(cmd.getContextType());
            dto.setContextToken(cmd.getContextToken());
            return store(uid, dto);
        });
        server.handle("/message/fetchMessages", call -> {
            long uid = call.requireUser();
            FetchMessagesRequest.Command cmd = call.command(FetchMessagesRequest.Command.class);
            long after = cmd.getAfterStoreSequence() == null ? 0 : cmd.getAfterStoreSequence();
            List<MessageDTO> result = new ArrayList<>();
            for (StoredMessage message : mMessages) {
                if (message.receivers.contains(uid) && message.dto.getStoreSequence() > after) {
                    result.add(message.dto);
                }
            }
            return result;
        });
        server.handle("/messaging/markMessageChecked", call -> {
            long uid = call.requireUser();
            MarkMessageCheckedCommand cmd = call.command(MarkMessageCheckedCommand.class);
            if (cmd.getMessageSequenceIds() != null) {
                for (StoredMessage message : mMessages) {
                    if (message.receivers.contains(uid) && cmd.getMessageSequenceIds().contains(message.dto.getStoreSequence())) {
                        message.checkedBy.add(uid);
                    }
                }
            }
            return null;
        });
        server.handle("/messagePrompt/getMessagePushOpenPromptUrl", call -> {
            call.requireUser();
            GetMessagePushOpenPromptUrlCommand cmd = call.command(GetMessagePushOpenPromptUrlCommand.class);
            GetMessagePushOpenPromptUrlResponse response = new GetMessagePushOpenPromptUrlResponse();
            response.setUrl(server.getBase() + "/help/message-push/" + cmd.getNamespaceId());
            return response;
        });
        server.handleRaw("/help/message-push/", (exchange, path) -> {
            byte[] page = ("<html><body><h1>Allow notifications</h1><p>Open the system settings of the app"
                    + " and allow its notifications to be told of new messages.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });

        // ---- who is who
        server.handle("/user/getUserSnapshotInfo", call -> {
            call.requireUser();
            GetUserSnapshotInfoCommand cmd = call.command(GetUserSnapshotInfoCommand.class);
            UserEndpoints.User user = users().user(cmd.getUid() == null ? 0 : cmd.getUid());
            UserInfo info = new UserInfo();
            info.setId(user.id);
            info.setNickName(user.nickName);
            info.setAvatarUrl(user.avatarUrl);
            return info;
        });
        server.handle("/user/getMessageSessionInfo", call -> {
            long uid = call.requireUser();
            GetMessageSessionInfoCommand cmd = call.command(GetMessageSessionInfoCommand.class);
            long targetId = cmd.getTargetId() == null ? 0 : cmd.getTargetId();
            MessageSessionInfoDTO dto = new MessageSessionInfoDTO();
            dto.setTargetId(targetId);
            if ("group".equals(cmd.getTargetType())) {
                Group group = group(targetId);
                dto.setName(group.name);
                dto.setAlias(alias(group));
                dto.setIsNameEmptyBefore(group.name == null || group.name.isEmpty() ? (byte) 1 : (byte) 0);
                dto.setAvatar(group.avatarUrl);
                dto.setGroupChatFlag((byte) 1);
            } else {
                UserEndpoints.User user = users().user(targetId);
                dto.setName(user.nickName);
                dto.setAvatar(user.avatarUrl);
            }
            Setting setting = setting(uid, cmd.getTargetType(), targetId);
            dto.setMuteFlag(setting.muteFlag);
            dto.setBlackFlag(setting.blackFlag);
            dto.setMutePartitions(setting.mutePartitions);
            // plain users and groups have no message type of their own (notice categories would)
            return dto;
        });

        // ---- notification settings
        server.handle("/user/getUserNotificationSetting", call -> {
            long uid = call.requireUser();
            GetUserNotificationSettingCommand cmd = call.command(GetUserNotificationSettingCommand.class);
            return toDTO(uid, cmd.getTargetType(), cmd.getTargetId(), setting(uid, cmd.getTargetType(), cmd.getTargetId()));
        });
        server.handle("/user/updateUserNotificationSetting", call -> {
            long uid = call.requireUser();
            UpdateUserNotificationSettingCommand cmd = call.command(UpdateUserNotificationSettingCommand.class);
            if (cmd.getTargetId() == null || cmd.getTargetType() == null) {
                throw new StandInServer.Failure(ERROR_INVALID, "Whose setting?");
            }
            for (MutePartitionDTO partition : cmd.getMutePartitions() == null ? new ArrayList<MutePartitionDTO>() : cmd.getMutePartitions()) {
                if (partition.getStartTime() == null || partition.getEndTime() == null
                        || partition.getEndTime() - partition.getStartTime() > 24 * 60 * 60 * 1000L) {
                    throw new StandInServer.Failure(ERROR_INVALID, "A quiet period runs from a start to an end within a day");
                }
            }
            Setting setting = setting(uid, cmd.getTargetType(), cmd.getTargetId());
            if (cmd.getMuteFlag() != null) {
                setting.muteFlag = cmd.getMuteFlag();
            }
            if (cmd.getBlackFlag() != null) {
                setting.blackFlag = cmd.getBlackFlag();
            }
            if (cmd.getMutePartitions() != null) {
                setting.mutePartitions = new ArrayList<>(cmd.getMutePartitions());
            }
            return toDTO(uid, cmd.getTargetType(), cmd.getTargetId(), setting);
        });
        server.handle("/user/getUserBlackList", call -> {
            long uid = call.requireUser();
            List<MessageSessionInfoDTO> result = new ArrayList<>();
            for (Map.Entry<String, Setting> entry : mSettings.entrySet()) {
                String[] key = entry.getKey().split(" ");
                if (Long.parseLong(key[0]) == uid && "user".equals(key[1]) && Byte.valueOf((byte) 1).equals(entry.getValue().blackFlag)) {
                    UserEndpoints.User user = users().user(Long.parseLong(key[2]));
                    MessageSessionInfoDTO dto = new MessageSessionInfoDTO();
                    dto.setTargetId(user.id);
                    dto.setName(user.nickName);
                    dto.setAvatar(user.avatarUrl);
                    dto.setBlackFlag((byte) 1);
                    result.add(dto);
                }
            }
            return result;
        });

        // ---- group chats
        server.handle("/group/create", call -> {
            long uid = call.requireUser();
            CreateGroupCommand cmd = call.command(CreateGroupCommand.class);
            Group group = new Group();
            group.id = mNextGroupId++;
            group.name = cmd.getName();
            group.avatarUrl = cmd.getAvatar();
            group.crowdId = cmd.getCrowdId();
            group.discussionGroupType = cmd.getDiscussionGroupType();
            group.privateFlag = cmd.getPrivateFlag() == null ? (byte) 1 : cmd.getPrivateFlag();
            group.namespaceId = cmd.getNamespaceId();
            group.creatorId = uid;
            group.members.put(uid, null);
            mGroups.put(group.id, group);
            return toDTO(group, uid);
        });
        server.handle("/group/inviteToJoin", call -> {
            long uid = call.requireUser();
            InviteToJoinGroupCommand cmd = call.command(InviteToJoinGroupCommand.class);
            Group group = memberGroup(cmd.getGroupId(), uid);
            if (cmd.getUserIds() == null || cmd.getUserIds().isEmpty()) {
                throw new StandInServer.Failure(ERROR_INVALID, "Nobody to invite");
            }
            for (Long id : cmd.getUserIds()) {
                users().user(id);
                group.members.putIfAbsent(id, null);
            }
            return null;
        });
        server.handle("/group/get", call -> {
            long uid = call.requireUser();
            GetGroupCommand cmd = call.command(GetGroupCommand.class);
            return toDTO(memberGroup(cmd.getGroupId(), uid), uid);
        });
        server.handle("/group/listUserGroups", call -> {
            long uid = call.requireUser();
            List<GroupDTO> result = new ArrayList<>();
            for (Group group : mGroups.values()) {
                if (group.members.containsKey(uid)) {
                    result.add(toDTO(group, uid));
                }
            }
            return result;
        });
        server.handle("/group/getGroupMemberSnapshot", call -> {
            long uid = call.requireUser();
            GetGroupMemberSnapshotCommand cmd = call.command(GetGroupMemberSnapshotCommand.class);
            Group group = memberGroup(cmd.getGroupId(), uid);
            long memberId = cmd.getMemberId() == null ? 0 : cmd.getMemberId();
            if (!group.members.containsKey(memberId)) {
                throw new StandInServer.Failure(ERROR_NOT_MEMBER, "Not a member of the group");
            }
            return member(group, memberId);
        });
        server.handle("/group/update", call -> {
            long uid = call.requireUser();
            UpdateGroupCommand cmd = call.command(UpdateGroupCommand.class);
            Group group = memberGroup(cmd.getGroupId(), uid);
            if (cmd.getName() != null) {
                group.name = cmd.getName().trim();
            }
            if (cmd.getAvatar() != null) {
                group.avatarUrl = cmd.getAvatar();
            }
            return toDTO(group, uid);
        });
        server.handle("/group/updateGroupMember", call -> {
            long uid = call.requireUser();
            UpdateGroupMemberCommand cmd = call.command(UpdateGroupMemberCommand.class);
            Group group = memberGroup(cmd.getGroupId(), uid);
            if (cmd.getMemberId() == null || cmd.getMemberId() != uid) {
                throw new StandInServer.Failure(ERROR_NOT_ALLOWED, "One changes only one's own nickname");
            }
            group.members.put(uid, cmd.getMemberNickName());
            return null;
        });
        server.handle("/group/leave", call -> {
            long uid = call.requireUser();
            Group group = memberGroup(call.command(LeaveGroupCommand.class).getGroupId(), uid);
            if (group.creatorId == uid) {
                throw new StandInServer.Failure(ERROR_NOT_ALLOWED, "The creator hands the group over before leaving");
            }
            group.members.remove(uid);
            return null;
        });
        server.handle("/group/quitAndTransferPrivilege", call -> {
            long uid = call.requireUser();
            Group group = memberGroup(call.command(QuitAndTransferPrivilegeCommand.class).getGroupId(), uid);
            group.members.remove(uid);
            if (group.members.isEmpty()) {
                mGroups.remove(group.id);
            } else if (group.creatorId == uid) {
                group.creatorId = group.members.keySet().iterator().next();
            }
            return null;
        });
        server.handle("/group/deleteById", call -> {
            long uid = call.requireUser();
            Group group = memberGroup(call.command(DeleteGroupByIdCommand.class).getGroupId(), uid);
            if (group.creatorId != uid) {
                throw new StandInServer.Failure(ERROR_NOT_ALLOWED, "Only the creator dissolves a group");
            }
            mGroups.remove(group.id);
            return null;
        });
        server.handle("/qrcode/newQRCode", call -> {
            call.requireUser();
            NewQRCodeCommand cmd = call.command(NewQRCodeCommand.class);
            if (cmd.getActionType() == null) {
                throw new StandInServer.Failure(ERROR_INVALID, "What does the code do?");
            }
            QRCodeDTO dto = new QRCodeDTO();
            dto.setQrid(UUID.randomUUID().toString().replace("-", ""));
            dto.setUrl(server.getBase() + "/qr/" + dto.getQrid());
            mQrCodes.put(dto.getQrid(), dto);
            mQrActions.put(dto.getQrid(), cmd.getActionType() + " " + cmd.getActionData());
            return dto;
        });

        // ---- families and contacts
        server.handle("/family/listOwningFamilyMembers", call -> {
            long uid = call.requireUser();
            Long addressId = call.command(com.taltevo.rest.family.ListOwningFamilyMembersCommand.class).getId();
            List<Long> members = new ArrayList<>();
            if (addressId != null && addressId != 0) {
                // the people of that address (a family, or a company when a session is started in it)
                address(uid, addressId);
                for (UserEndpoints.User user : users().users()) {
                    if (hasAddress(user.id, addressId)) {
                        members.add(user.id);
                    }
                }
            } else {
                members.addAll(addressMembers(uid, (byte) 1));
            }
            List<FamilyMemberDTO> result = new ArrayList<>();
            for (long memberId : members) {
                UserEndpoints.User user = users().user(memberId);
                FamilyMemberDTO dto = new FamilyMemberDTO();
                dto.setMemberUid(user.id);
                dto.setMemberName(user.nickName);
                dto.setMemberAvatarUrl(user.avatarUrl);
                result.add(dto);
            }
            return result;
        });
        server.handle("/ui/user/listContactsByScene", call -> {
            long uid = call.requireUser();
            ListContactsBySceneCommand cmd = call.command(ListContactsBySceneCommand.class);
            long orgId = cmd.getOrganizationId() == null ? 0 : cmd.getOrganizationId();
            // no organization named: the user's scene, i.e. the people of each of his addresses
            List<Long> orgIds = new ArrayList<>();
            if (orgId != 0) {
                orgIds.add(orgId);
            } else {
                users().addresses(uid).forEach(address -> orgIds.add(address.getId()));
            }
            List<SceneContactV2DTO> result = new ArrayList<>();
            for (UserEndpoints.User user : users().users()) {
                for (long id : orgIds) {
                    if (hasAddress(user.id, id)) {
                        result.add(contact(user));
                        break;
                    }
                }
            }
            if (cmd.getIsSignedup() == null || cmd.getIsSignedup() != 1) {
                for (long id : orgIds) {
                    result.addAll(mAddedContacts.getOrDefault(id, new ArrayList<>()));
                }
            }
            return result;
        });
        server.handle("/ui/user/checkContactAdmin", call -> {
            long uid = call.requireUser();
            CheckContactAdminCommand cmd = call.command(CheckContactAdminCommand.class);
            CheckContactAdminResponse response = new CheckContactAdminResponse();
            response.setIsAdmin(isContactAdmin(uid, cmd.getOrganizationId()) ? (byte) 1 : (byte) 0);
            return response;
        });
        server.handle("/contact/addContact", call -> {
            long uid = call.requireUser();
            AddContactRequest.Command cmd = call.command(AddContactRequest.Command.class);
            if (!isContactAdmin(uid, cmd.getOrganizationId())) {
                throw new StandInServer.Failure(ERROR_NOT_ALLOWED, "Only the contact admins add contacts");
            }
            if (cmd.getContactName() == null || cmd.getContactName().trim().isEmpty()
                    || cmd.getContactToken() == null || !cmd.getContactToken().matches("\\d{5,15}")) {
                throw new StandInServer.Failure(ERROR_INVALID, "A contact has a name and a phone number");
            }
            SceneContactV2DTO dto = new SceneContactV2DTO();
            dto.setDetailId(mNextContactId++);
            dto.setContactName(cmd.getContactName().trim());
            dto.setContactToken(cmd.getContactToken());
            mAddedContacts.computeIfAbsent(cmd.getOrganizationId(), id -> new ArrayList<>()).add(dto);
            return null;
        });
        server.handle("/ui/user/getContactInfoByUserId", call -> {
            call.requireUser();
            GetContactInfoByUserIdCommand cmd = call.command(GetContactInfoByUserIdCommand.class);
            UserEndpoints.User user = users().user(cmd.getUserId() == null ? 0 : cmd.getUserId());
            if (cmd.getOrganizationId() != null && cmd.getOrganizationId() != 0 && !hasAddress(user.id, cmd.getOrganizationId())) {
                throw new StandInServer.Failure(ERROR_NOT_MEMBER, "Not a member of the organization");
            }
            return contact(user);
        });
        server.handle("/contact/getContactTopDepartment", call -> {
            long uid = call.requireUser();
            long orgId = orgId(call.command(GetContactTopDepartmentCommand.class).getOrganizationId());
            AddressUserDTO address = address(uid, orgId);
            OrganizationDTO dto = new OrganizationDTO();
            dto.setId(orgId);
            dto.setName(address.getName());
            dto.setPath("/" + orgId);
            return dto;
        });
        server.handle("/contact/listAllTreeOrganizations", call -> {
            long uid = call.requireUser();
            long orgId = orgId(call.command(ListAllTreeOrganizationsCommand.class).getOrganizationId());
            AddressUserDTO address = address(uid, orgId);
            OrganizationTreeDTO tree = new OrganizationTreeDTO();
            tree.setOrganizationId(orgId);
            tree.setOrganizationName(address.getName());
            tree.setPath("/" + orgId);
            return tree;
        });
        server.handle("/user/listUserAccessCommunity", call -> {
            long uid = call.requireUser();
            Set<Long> ids = new LinkedHashSet<>();
            for (AddressUserDTO address : users().addresses(uid)) {
                if (address.getCommunityInfoDtos() != null) {
                    address.getCommunityInfoDtos().forEach(community -> ids.add(community.getId()));
                }
            }
            ListUserAccessCommunityResponse response = new ListUserAccessCommunityResponse();
            response.setAccessCommunityIds(new ArrayList<>(ids));
            return response;
        });
    }

    private void answerSeed(com.sun.net.httpserver.HttpExchange exchange, String path, String json) throws java.io.IOException {
        com.google.gson.JsonObject request = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        String answer;
        int status = 200;
        synchronized (this) {
            try {
                if (path.endsWith("blacklist")) {
                    setting(request.get("uid").getAsLong(), "user", request.get("target").getAsLong()).blackFlag = (byte) 1;
                    answer = "ok";
                } else if (path.endsWith("send")) {
                    MessageDTO dto = new MessageDTO();
                    List<MessageChannel> channels = new ArrayList<>();
                    long from = request.get("from").getAsLong();
                    if (request.has("group")) {
                        channels.add(new MessageChannel("group", request.get("group").getAsString()));
                    } else {
                        channels.add(new MessageChannel("user", String.valueOf(from)));
                        channels.add(new MessageChannel("user", request.get("to").getAsString()));
                    }
                    dto.setAppId(1L);
                    dto.setChannels(channels);
                    dto.setBodyType("TEXT");
                    dto.setBody(request.get("body").getAsString());
                    answer = String.valueOf(store(from, dto).getStoreSequence());
                } else {
                    Group group = new Group();
                    group.id = mNextGroupId++;
                    group.name = request.has("name") ? request.get("name").getAsString() : null;
                    group.privateFlag = (byte) 1;
                    group.creatorId = request.get("creator").getAsLong();
                    group.members.put(group.creatorId, null);
                    for (com.google.gson.JsonElement member : request.getAsJsonArray("members")) {
                        group.members.putIfAbsent(member.getAsLong(), null);
                    }
                    mGroups.put(group.id, group);
                    answer = String.valueOf(group.id);
                }
            } catch (StandInServer.Failure failure) {
                status = 400;
                answer = failure.code + " " + failure.getMessage();
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- for tests and other parts ----

    /** Every message stored, oldest first. */
    public List<StoredMessage> messages() {
        return new ArrayList<>(mMessages);
    }

    public Group group(long id) throws StandInServer.Failure {
        Group group = mGroups.get(id);
        if (group == null) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_GROUP, "No such group");
        }
        return group;
    }

    public List<Group> groups() {
        return new ArrayList<>(mGroups.values());
    }

    /** The notification setting of a user for a user, group or category. */
    public UserNotificationSettingDTO notificationSetting(long uid, String targetType, long targetId) {
        return toDTO(uid, targetType, targetId, setting(uid, targetType, targetId));
    }

    /** Stores a message from the sender to its channels (as /user/sendMessage does). */
    public MessageDTO store(long senderId, MessageDTO dto) throws StandInServer.Failure {
        if (dto.getChannels() == null || dto.getChannels().isEmpty() || dto.getBody() == null || dto.getBodyType() == null) {
            throw new StandInServer.Failure(ERROR_INVALID, "A message has channels, a body and its type");
        }
        for (String word : sensitiveWords) {
            if (dto.getBody().toLowerCase().contains(word)) {
                throw new StandInServer.Failure(ERROR_SENSITIVE, "The message holds a sensitive word");
            }
        }
        StoredMessage message = new StoredMessage();
        message.receivers.add(senderId);
        for (MessageChannel channel : dto.getChannels()) {
            long token;
            try {
                token = Long.parseLong(channel.getChannelToken());
            } catch (NumberFormatException e) {
                throw new StandInServer.Failure(ERROR_INVALID, "No such channel");
            }
            if ("group".equals(channel.getChannelType())) {
                Group group = group(token);
                if (!group.members.containsKey(senderId)) {
                    throw new StandInServer.Failure(ERROR_NOT_MEMBER, "Not a member of the group");
                }
                message.receivers.addAll(group.members.keySet());
            } else {
                users().user(token);
                if (token != senderId && Byte.valueOf((byte) 1).equals(setting(token, "user", senderId).blackFlag)) {
                    throw new StandInServer.Failure(ERROR_BLACKLISTED, "The receiver does not take your messages");
                }
                message.receivers.add(token);
            }
        }
        dto.setSenderUid(senderId);
        dto.setStoreSequence(mNextSequence);
        dto.setMessageSequence(mNextSequence);
        mNextSequence++;
        dto.setCreateTime(System.currentTimeMillis());
        if (dto.getMessageType() == null) {
            dto.setMessageType("message");
        }
        message.dto = dto;
        mMessages.add(message);
        return dto;
    }

    // ---- helpers

    private UserEndpoints users() {
        return mServer.part(UserEndpoints.class);
    }

    private Group memberGroup(Long groupId, long uid) throws StandInServer.Failure {
        Group group = group(groupId == null ? 0 : groupId);
        if (!group.members.containsKey(uid)) {
            throw new StandInServer.Failure(ERROR_NOT_MEMBER, "Not a member of the group");
        }
        return group;
    }

    private String alias(Group group) {
        StringBuilder alias = new StringBuilder();
        for (long id : group.members.keySet()) {
            try {
                if (alias.length() > 0) {
                    alias.append(", ");
                }
                alias.append(users().user(id).nickName);
            } catch (StandInServer.Failure e) {
                // gone
            }
        }
        return alias.toString();
    }

    private GroupMemberDTO member(Group group, long memberId) throws StandInServer.Failure {
        UserEndpoints.User user = users().user(memberId);
        GroupMemberDTO dto = new GroupMemberDTO();
        dto.setMemberId(user.id);
        String nickName = group.members.get(memberId);
        dto.setMemberNickName(nickName == null || nickName.isEmpty() ? user.nickName : nickName);
        dto.setMemberAvatarUrl(user.avatarUrl);
        return dto;
    }

    private GroupDTO toDTO(Group group, long uid) throws StandInServer.Failure {
        GroupDTO dto = new GroupDTO();
        dto.setId(group.id);
        boolean unnamed = group.name == null || group.name.isEmpty();
        dto.setName(unnamed ? alias(group) : group.name);
        dto.setAlias(alias(group));
        dto.setIsNameEmptyBefore(unnamed ? (byte) 1 : (byte) 0);
        dto.setAvatarUrl(group.avatarUrl);
        dto.setDiscriminator("group");
        dto.setDiscussionGroupType(group.discussionGroupType);
        dto.setPrivateFlag(group.privateFlag);
        dto.setCrowdId(group.crowdId);
        dto.setMemberCount((long) group.members.size());
        dto.setMemberRole(group.creatorId == uid ? ROLE_CREATOR : ROLE_MEMBER);
        dto.setMemberNickName(group.members.containsKey(uid) ? member(group, uid).getMemberNickName() : null);
        dto.setScanJoinUrl(mServer.getBase() + "/group/join/" + group.id);
        dto.setScanDownloadUrl(mServer.getBase() + "/qr/download");
        List<GroupMemberDTO> members = new ArrayList<>();
        for (long id : group.members.keySet()) {
            members.add(member(group, id));
        }
        dto.setTopMembers(members);
        return dto;
    }

    private Setting setting(long uid, String targetType, Long targetId) {
        return mSettings.computeIfAbsent(uid + " " + targetType + " " + targetId, key -> new Setting());
    }

    private static UserNotificationSettingDTO toDTO(long uid, String targetType, Long targetId, Setting setting) {
        UserNotificationSettingDTO dto = new UserNotificationSettingDTO();
        dto.setMuteFlag(setting.muteFlag);
        dto.setBlackFlag(setting.blackFlag);
        dto.setMutePartitions(new ArrayList<>(setting.mutePartitions));
        return dto;
    }

    private boolean hasAddress(long uid, long addressId) {
        for (AddressUserDTO address : users().addresses(uid)) {
            if (address.getId() != null && address.getId() == addressId) {
                return true;
            }
        }
        return false;
    }

    private AddressUserDTO address(long uid, long addressId) throws StandInServer.Failure {
        for (AddressUserDTO address : users().addresses(uid)) {
            if (address.getId() != null && address.getId() == addressId) {
                return address;
            }
        }
        throw new StandInServer.Failure(ERROR_NOT_MEMBER, "Not a member of the organization");
    }

    private static long orgId(Long id) throws StandInServer.Failure {
        if (id == null || id == 0) {
            throw new StandInServer.Failure(ERROR_INVALID, "Which organization?");
        }
        return id;
    }

    /** The users who share an address of that type (1 family, 2 organization) with the user. */
    private List<Long> addressMembers(long uid, byte type) {
        Set<Long> result = new LinkedHashSet<>();
        for (AddressUserDTO mine : users().addresses(uid)) {
            if (mine.getType() == null || mine.getType() != type) {
                continue;
            }
            for (UserEndpoints.User user : users().users()) {
                if (hasAddress(user.id, mine.getId())) {
                    result.add(user.id);
                }
            }
        }
        return new ArrayList<>(result);
    }

    private boolean isContactAdmin(long uid, Long orgId) {
        return orgId != null && contactAdmins.getOrDefault(orgId, new HashSet<>()).contains(uid);
    }

    private static SceneContactV2DTO contact(UserEndpoints.User user) {
        SceneContactV2DTO dto = new SceneContactV2DTO();
        dto.setUserId(user.id);
        dto.setDetailId(user.id);
        dto.setContactName(user.nickName);
        dto.setContactToken(user.phone);
        dto.setContactAvatar(user.avatarUrl);
        return dto;
    }
}
