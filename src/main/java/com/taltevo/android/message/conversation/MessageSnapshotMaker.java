package com.taltevo.android.message.conversation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.ConversationEditCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.SessionIdentifierCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationMessageBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.link.RichLinkDTO;
import com.taltevo.message.rest.messaging.ChannelType;
import com.taltevo.message.rest.messaging.InnerLinkBody;
import com.taltevo.message.rest.messaging.MessageChannel;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.taltevo.message.rest.messaging.UserMessageType;
import com.taltevo.message.rest.notification.MutePartitionDTO;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.user.UserMuteNotificationFlag;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageSnapshotMaker {

    private static final String TAG = MessageSnapshotMaker.class.getSimpleName();

    private Context context;
    private MessageSession messageSession;
    private AssistInfoProvider assistInfoProvider;

    public MessageSnapshotMaker(Context context, MessageSession messageSession) {
        this.context = context;
        this.messageSession = messageSession;
        assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
    }

    private String getAssistInfoValue(String infoKey) {
        return assistInfoProvider.getMostAppropriateInfo(messageSession.getSessionIdentifier(), infoKey);
    }

    public String getSessionTitle() {
        if (messageSession.getSessionType() == null) {
            return messageSession.getSessionIdentifier();
        }

        String title = context.getString(R.string.conversation_state_msg);
        switch (messageSession.getSessionType()) {
            case U2U_SESSION:
                long uid = UserInfoCache.getUid();
                for (MessageChannel channel : messageSession.getParticipants()) {
                    if (Long.parseLong(channel.getChannelToken()) != uid) {
                        String searchKey = channel.getChannelToken();
                        if (Utils.isNullString(messageSession.getHotlineConversationId())
                                && !Utils.isNullString(messageSession.getCategoryId())) {
                            searchKey = messageSession.getCategoryId();
                        }
                        String nickName = getAssistInfoValue(StringFog.decrypt("") + searchKey);

                        ELog.d(TAG, StringFog.decrypt("")+searchKey+StringFog.decrypt("")+nickName);
                        if (nickName != null) {
                            return nickName;
                        }

                        long period = 0l;
                        try {
                            period = Long.parseLong(searchKey);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if(period == 2){
                            return context.getString(R.string.message_system_assistant);
                        }
                        if(period == 3){
                            return context.getString(R.string.message_e_commerce_assistant);
                        }
                        return context.getString(R.string.message_new_msg);
                    }
                }
                return UserInfoCache.getUserInfo().getNickName();
            case G2G_SESSION:
                break;
            case GROUP_SESSION:
                String channelToken = messageSession.getParticipants().get(0).getChannelToken();
                if (Utils.isNullString(channelToken)) {
                    ELog.e(TAG, StringFog.decrypt(""));
                    title = TaltevoApp.getContext().getString(R.string.message_group_chat);
                    break;
                }
                long groupId = Long.parseLong(channelToken);
                final String infoGroupName = getAssistInfoValue(StringFog.decrypt("") + groupId);
                final String infoGroupAlias = getAssistInfoValue(StringFog.decrypt("") + groupId);
                String infoIsEmptyFlag = getAssistInfoValue(StringFog.decrypt("") + groupId);
                GroupNameEmptyFlag emptyFlag0 = null;
                if (infoIsEmptyFlag != null) {
                    emptyFlag0 = GroupNameEmptyFlag.fromCode(Byte.valueOf(infoIsEmptyFlag));
                }
                if (null == emptyFlag0) {
                    emptyFlag0 = GroupNameEmptyFlag.NO_EMPTY;
                }
                final GroupNameEmptyFlag emptyFlag = emptyFlag0;
                switch (emptyFlag) {
                    case EMPTY:
                        if (!Utils.isNullString(infoGroupAlias)) {
                            title = infoGroupAlias;
                            return title;
                        }
                        break;
                    default:
                        if (!Utils.isNullString(infoGroupName)) {
                            title = infoGroupName;
                            return title;
                        }
                } // Obtain group info if title is empty.
                GroupDTO groupDTO = GroupCacheSupport.getByGroupId(context, groupId);
                if (groupDTO != null) {
                    if (groupDTO.getPrivateFlag() != null
                            && GroupPrivacy.PRIVATE == GroupPrivacy.fromCode(groupDTO.getPrivateFlag())) {
                        GroupNameEmptyFlag emptyFlag1 = GroupNameEmptyFlag.fromCode(groupDTO.getIsNameEmptyBefore());
                        if (null == emptyFlag1) {
                            emptyFlag1 = GroupNameEmptyFlag.NO_EMPTY;
                        }
                        String groupName;
                        switch (emptyFlag1) {
                            case EMPTY:
                                groupName = groupDTO.getAlias();
                                break;
                            default:
                                groupName = groupDTO.getName();
                                break;
                        }
                        if (!Utils.isNullString(groupName)) {
                            return groupName;
                        }
                    }
                } else {
                    DataSync.startService(TaltevoApp.getContext(), 1);
                }
                break;
        }
        return title;
    }

    private String getSessionIcon() {
        String icon = null;

        switch (messageSession.getSessionType()) {
            case U2U_CONTEXT_SESSION:
            case U2U_SESSION:
                long uid = UserInfoCache.getUid();
                // return the user's avatar who is not yourself.
                for (MessageChannel channel : messageSession.getParticipants()) {
                    try {
                        if (Long.parseLong(channel.getChannelToken()) != uid) {
                            String searchKey = channel.getChannelToken();
                            if (Utils.isNullString(messageSession.getHotlineConversationId())
                                    && !Utils.isNullString(messageSession.getCategoryId())) {
                                searchKey = messageSession.getCategoryId();
                            }
                            icon = getAssistInfoValue(StringFog.decrypt("") + searchKey);
                            return icon;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case G2G_SESSION:
                icon = getAssistInfoValue(StringFog.decrypt("") + messageSession.getParticipants().get(1).getChannelToken());
                break;
            case GROUP_SESSION:
                try {
                    long groupId = Long.parseLong(messageSession.getParticipants().get(0).getChannelToken());
                    icon = getAssistInfoValue(StringFog.decrypt("") + groupId);
                    if (null != icon) {
                        return icon;
                    }
                    // check group
                    GroupDTO groupDTO = GroupCacheSupport.getByGroupId(context, groupId);
                    if (groupDTO != null) {
                        icon = groupDTO.getAvatarUrl();
                        return icon;
                    }
                    // check address
                    AddressModel addressModel = AddressCache.getAddressById(context, groupId);
                    if (addressModel != null) {
                        icon = addressModel.getAvatarUrl();
                        return icon;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                break;
        }

        return icon;
    }

    private boolean getMessageMuteFlag() {
        boolean mute = false;
        String info = null;
        MessageChannel peerMember = messageSession.getSessionPeerMember(UserInfoCache.getUid());
        if (null != peerMember && !Utils.isNullString(peerMember.getChannelType())) {
            if (peerMember.getChannelType().equals(ChannelType.GROUP.getCode())) {
                info = getAssistInfoValue(StringFog.decrypt("") + peerMember.getChannelToken());
            } else {
                if (!Utils.isNullString(messageSession.getHotlineConversationId())) {
                    return false;
                } else {
                    String searchKey = peerMember.getChannelToken();
                    if (!Utils.isNullString(messageSession.getCategoryId())) {
                        searchKey = messageSession.getCategoryId();
                    }
                    info = getAssistInfoValue(StringFog.decrypt("") + searchKey);
                }
            }
        }
        if (!Utils.isNullString(info)) {
            try {
                UserMuteNotificationFlag flag = UserMuteNotificationFlag.fromCode(Byte.valueOf(info));
                if (null != flag && (flag == UserMuteNotificationFlag.MUTE)) {
                    mute = true;
                }
            } catch (NumberFormatException e) {
            }
        }
        return mute;
    }

    private List<MutePartitionDTO> getMessageMutePartitions() {
        String info = null;
        MessageChannel peerMember = messageSession.getSessionPeerMember(UserInfoCache.getUid());
        if (null != peerMember && !Utils.isNullString(peerMember.getChannelType())) {
            if (peerMember.getChannelType().equals(ChannelType.GROUP.getCode())) {
                info = getAssistInfoValue(StringFog.decrypt("") + peerMember.getChannelToken());
            } else {
                String searchKey = peerMember.getChannelToken();
                if (!Utils.isNullString(messageSession.getCategoryId())) {
                    searchKey = messageSession.getCategoryId();
                }
                info = getAssistInfoValue(StringFog.decrypt("") + searchKey);
            }
        }
        try {
            if (!Utils.isNullString(info)) {
                return GsonHelper.fromJson(info, new TypeToken<List<MutePartitionDTO>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @see UserMessageType
     */
    private String getMessageType() {
        String info = "";
        MessageChannel peerMember = messageSession.getSessionPeerMember(UserInfoCache.getUid());
        if (null != peerMember && !Utils.isNullString(peerMember.getChannelType())) {
            if (peerMember.getChannelType().equals(ChannelType.GROUP.getCode())) {
                info = getAssistInfoValue(StringFog.decrypt("") + peerMember.getChannelToken());
            } else {
                String searchKey = peerMember.getChannelToken();
                if (Utils.isNullString(messageSession.getHotlineConversationId())
                        && !Utils.isNullString(messageSession.getCategoryId())) {
                    searchKey = messageSession.getCategoryId();
                }
                info = getAssistInfoValue(StringFog.decrypt("") + searchKey);
            }
        }
        if (Utils.isNullString(info)) {
            info = messageSession.getMessageType();
        }
        return info;
    }

    public MessageSnapshot getMessageSnapshot() {
        ConversationMessage lastMessage = getLastConversationMessage();
        if (lastMessage == null) {
            return null;
        }
        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot.type = MessageSnapshotType.MESSAGE_SESSION;
        snapshot.weight = 0;
        snapshot.key = lastMessage.sessionIdentifier;
        snapshot.unreadCount = getUnreadCount();
        snapshot.time = lastMessage.createTime;
        snapshot.peerChannelToken = messageSession.getSessionPeerMemberId(UserInfoCache.getUid());
        try {
            snapshot.categoryId = !Utils.isNullString(messageSession.getCategoryId()) ? Long.valueOf(Long.parseLong(messageSession.getCategoryId())) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String nickName;
        MessageDTO messageDTO = MessageDTO.fromJson(lastMessage.json);
        if (messageDTO != null && messageDTO.getMeta() != null && messageDTO.getMeta().get(StringFog.decrypt("")) != null) {
            nickName = messageDTO.getMeta().get(StringFog.decrypt(""));
        } else {
            nickName = String.valueOf(lastMessage.sender);
        }
        String infoValue = assistInfoProvider.getInfoValue(lastMessage.sessionIdentifier, StringFog.decrypt("") + nickName);
        if (null != infoValue) {
            nickName = infoValue;
        }
        snapshot.content = getDigest(nickName, lastMessage);
        snapshot.state = lastMessage.state;
        snapshot.title = getSessionTitle();
        snapshot.icon = getSessionIcon();
        snapshot.isMute = getMessageMuteFlag();
        snapshot.mutePartitions = getMessageMutePartitions();
        snapshot.messageType = getMessageType();

        if (messageDTO != null && messageDTO.getMeta() != null) {
            String hotLineId = messageDTO.getMeta().get(StringFog.decrypt(""));
            if (!Utils.isNullString(hotLineId)) {
                snapshot.messageType = UserMessageType.MESSAGE.getCode();
                snapshot.hotLineConversationId = hotLineId;
                SessionIdentifier sessionIdentifier = SessionIdentifierCache.getSessionIdentifier(context, lastMessage.sessionIdentifier);
                if (null != sessionIdentifier) {
                    snapshot.isHotLineServer = sessionIdentifier.isHotLineServer() ? 1 :0;
                }
            }
        }

        ConversationDraft editText = ConversationEditCache.getEditTextCache(context, messageSession.getSessionIdentifier());
        if (editText != null) {
            snapshot.editCache = editText.getText();
            snapshot.editCacheTime = editText.getTime();
        }

        return snapshot;
    }

    public void fillMessageSnapShotWithAssist(MessageSnapshot snapshot) {
        if (null == snapshot || null == messageSession) {
            return;
        }
        snapshot.title = getSessionTitle();
        snapshot.icon = getSessionIcon();
        snapshot.isMute = getMessageMuteFlag();
        snapshot.mutePartitions = getMessageMutePartitions();
        snapshot.messageType = getMessageType();

        ConversationDraft editText = ConversationEditCache.getEditTextCache(context, messageSession.getSessionIdentifier());
        if (editText != null) {
            snapshot.editCache = editText.getText();
            snapshot.editCacheTime = editText.getTime();
        }
    }

    public MessageSnapshot getMessageSnapshotFromMessageDto(MessageDTO dto) {
        if (null == messageSession || dto == null) {
            return null;
        }

        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot.type = MessageSnapshotType.MESSAGE_SESSION;
        snapshot.weight = 0;
        snapshot.key = messageSession.getSessionIdentifier();
        snapshot.unreadCount = getUnreadCount();
        snapshot.time = dto.getCreateTime();
        snapshot.peerChannelToken = messageSession.getSessionPeerMemberId(UserInfoCache.getUid());
        try {
            snapshot.categoryId = !Utils.isNullString(messageSession.getCategoryId()) ? Long.valueOf(Long.parseLong(messageSession.getCategoryId())) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        snapshot.title = getSessionTitle();
        snapshot.icon = getSessionIcon();

        return snapshot;
    }


    private String getDigestPrefix(String nickName) {
        String messageType = getMessageType();
        String digestPrefix = "";
        switch (messageSession.getSessionType()) {
            case GROUP_SESSION:
            case G2G_SESSION:
                if (!Utils.isNullString(nickName)) {
                    digestPrefix = nickName + StringFog.decrypt("");
                }
                break;
        }
        if (Utils.isNullString(messageType) || !messageType.equals(UserMessageType.NOTICE.getCode())) {
            return digestPrefix;
        }
        return "";
    }

    private String getDigest(String nickName, ConversationMessage message) {
        return getDigest(false, nickName, message);
    }

    private String getDigest(boolean refrainYou, String nickName, ConversationMessage message) {
        String digest = "";
        String digestPrefix = "";
        if (refrainYou) {
            digestPrefix = "";
            digestPrefix = Utils.isNullString(nickName) ? digestPrefix : nickName + StringFog.decrypt("");
        } else {
            digestPrefix = getDigestPrefix(nickName);
        }

        BodyType bodyType = BodyType.fromCode(message.bodyType);
        if (null == bodyType) {
            bodyType = BodyType.UNKNOWN;
        }
        switch (bodyType) {
            case TEXT:
                MessageDTO messageDTO = MessageDTO.fromJson(message.json);
                digest = digestPrefix + messageDTO.getBody();
                break;
            case NOTIFY:
                messageDTO = MessageDTO.fromJson(message.json);
                digest = messageDTO.getBody();
                break;
            case IMAGE:
                digest = digestPrefix + context.getString(R.string.conversation_snapshot_type_picture);
                break;
            case AUDIO:
                digest = digestPrefix + context.getString(R.string.conversation_snapshot_type_voice);
                break;
            case LINK:
                messageDTO = MessageDTO.fromJson(message.json);
                RichLinkDTO richLinkDTO = GsonHelper.fromJson(messageDTO.getBody(), RichLinkDTO.class);
                String body = richLinkDTO != null ? richLinkDTO.getTitle() : "";
                digest = digestPrefix + context.getString(R.string.conversation_snapshot_type_link) + body;
                break;
            case INNER_LINK: {
                messageDTO = MessageDTO.fromJson(message.json);
                InnerLinkBody innerLinkBody = GsonHelper.fromJson(messageDTO.getBody(), InnerLinkBody.class);
                body = innerLinkBody != null ? innerLinkBody.getTitle() : "";
                digest = body;
                break;
            }
            default:
                digest = digestPrefix + context.getString(R.string.conversation_snapshot_type_unsupport);
                break;
        }
        return digest;
    }

    public NotificationUtils.Model getNotification() {
        ConversationMessage lastMessage = getLastConversationMessage();
        if (lastMessage == null) {
            return null;
        }
        NotificationUtils.Model model = new NotificationUtils.Model();
        model.id = 1;
        model.title = context.getString(R.string.conversation_snapshot_notification);

        String nickName = "";
        MessageDTO messageDTO = MessageDTO.fromJson(lastMessage.json);
        if (messageDTO != null && messageDTO.getMeta() != null && messageDTO.getMeta().get(StringFog.decrypt("")) != null) {
            nickName = messageDTO.getMeta().get(StringFog.decrypt(""));
        } else {
            nickName = String.valueOf(lastMessage.sender);
        }
        String infoValue = getAssistInfoValue(StringFog.decrypt("") + nickName);
        if (null != infoValue) {
            nickName = infoValue;
        }
        model.content = getDigest(true, nickName, lastMessage);

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (null != messageDTO) {
            if (messageDTO.getMetaAppId() == 33L) {
                try {
                    Map<String, String> map = messageDTO.getMeta();
                    String start = map.get(StringFog.decrypt(""));
                    JSONObject jsonObject = new JSONObject(start);
                    long activityType = jsonObject.getLong(StringFog.decrypt(""));
                    intent.setAction(EHAction.EH_LOCAL_ACLINK_MAIN);
                    intent.putExtra(StringFog.decrypt(""), 1);

                    if (activityType == 6) {
                        intent.putExtra(StringFog.decrypt(""), 2);
                    } else {
                        intent.putExtra(StringFog.decrypt(""), 1);
                    }

                    model.action = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    model.sendOut(context);
                    return model;
                } catch (Exception e) {
                }
            }
            Map<String, String> meta = messageDTO.getMeta();
            if (meta != null) {
                model.soundChannel = meta.get(StringFog.decrypt(""));
            }
        }
        if (messageDTO != null && UserMessageType.NOTICE.getCode().equals(messageDTO.getMessageType())) {
            intent.setClass(context, NoticeListActivity.class);
            intent.putExtra(StringFog.decrypt(""), lastMessage.sessionIdentifier);
            intent.putExtra(StringFog.decrypt(""), messageSession.getSessionPeerMemberId(UserInfoCache.getUid()));
            intent.putExtra(StringFog.decrypt(""), 5);
            if (messageDTO.getMeta() != null && messageDTO.getMeta().get(StringFog.decrypt("")) != null) {
                intent.putExtra(StringFog.decrypt(""), Long.valueOf(messageDTO.getMeta().get(StringFog.decrypt(""))));
            }
        } else {
            if (lastMessage.sessionIdentifier.contains(StringFog.decrypt(""))) {
                intent.putExtra(StringFog.decrypt(""), lastMessage.sessionIdentifier);
                intent.setClassName(context, StringFog.decrypt(""));
            } else {
                intent.setClass(context, ConversationActivity.class);
            }
            intent.putExtra(StringFog.decrypt(""), lastMessage.sessionIdentifier);
            intent.putExtra(StringFog.decrypt(""), true);
        }

        model.action = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        model.sendOut(context);

        return model;
    }

    /**
     * @return the last message of the session
     */
    private ConversationMessage getLastConversationMessage() {
        String selection = StringFog.decrypt("") + escapeLiteral(messageSession.getSessionIdentifier()) +
                StringFog.decrypt("");
        Cursor cursor = TaltevoApp.getContext().getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                ConversationMessageBuilder.PROJECTION, selection, null, StringFog.decrypt(""));
        ConversationMessage message = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                message = ConversationMessageBuilder.build(cursor);
            }
            cursor.close();
        }
        return message;
    }

    public int getUnreadCount() {
        if (null == messageSession) {
            return 0;
        }
        String selection = StringFog.decrypt("") + escapeLiteral(messageSession.getSessionIdentifier())
                + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("");
        Cursor cursor = TaltevoApp.getContext().getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                new String[]{StringFog.decrypt("")}, selection, null, null);
        int count = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    private static String escapeLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }
}
