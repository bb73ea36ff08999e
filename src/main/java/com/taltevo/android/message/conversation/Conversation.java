package com.taltevo.android.message.conversation;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.events.hotline.CloseMsgFunctionEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationStore;
import com.taltevo.android.message.conversation.rest.SendConversationMessageRequest;
import com.taltevo.android.rest.user.SendMessageRequest;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.servicehotline.SendConversationMessageCommand;
import com.taltevo.message.rest.messaging.AudioBody;
import com.taltevo.message.rest.messaging.ChannelType;
import com.taltevo.message.rest.messaging.ImageBody;
import com.taltevo.message.rest.messaging.MessageChannel;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SendMessageCommand;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One open conversation: its messages (kept in the ConversationStore), sending text, voice and
 * pictures to the server (a message shows at once as "sending", then as sent or failed), resending,
 * deleting, marking read, and the names and avatars of those who write in it.
 */
public class Conversation {

    public interface OnOperationListener {
        /** A sender's name was tapped: mention that user. */
        void onApplyUser(long activeUserId, String contactName);
    }

    /** Keys of a user's name and avatar in the assist info (the ones Console keeps the user's own under). */
    private static final String KEY_NICK_NAME = StringFog.decrypt("LwYKPkYAOxgKYw==");
    private static final String KEY_AVATAR = StringFog.decrypt("LwYKPkYPLBQbLRtB");

    private static final int STATE_SENDING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_SENT = 3;

    private final Context context;
    private final ConversationConfig config;
    private final MessageSession messageSession;
    private OnOperationListener onOperationListener;

    public Conversation(Context context, ConversationConfig config) {
        this.context = context;
        this.config = config;
        this.messageSession = config.messageSession;
    }

    public Context getContext() {
        return context;
    }

    public ConversationConfig getConfig() {
        return config;
    }

    public OnOperationListener getOnOperationListener() {
        return onOperationListener;
    }

    public void setOnOperationListener(OnOperationListener listener) {
        this.onOperationListener = listener;
    }

    private ConversationStore store() {
        return TaltevoApp.getUserMessageApp().getConversationStore();
    }

    public String getTitle() {
        return getTitle(false);
    }

    /** The session's title: the other user's or the group's name as far as it is known. */
    public String getTitle(boolean refresh) {
        return new MessageSnapshotMaker(context, messageSession).getSessionTitle();
    }

    /** Everyone who wrote in this conversation. */
    public List<Long> collectUserID() {
        List<Long> ids = new ArrayList<>();
        for (ConversationMessage message : store().getMessages(messageSession.getSessionIdentifier())) {
            if (message.sender != 0 && !ids.contains(message.sender)) {
                ids.add(message.sender);
            }
        }
        return ids;
    }

    public String getUserAvatar(Long uid) {
        if (uid == null) {
            return null;
        }
        return TaltevoApp.getUserMessageApp().getAssistInfoProvider()
                .getMostAppropriateInfo(messageSession.getSessionIdentifier(), KEY_AVATAR + uid);
    }

    public String getUserName(Long uid) {
        if (uid == null) {
            return "";
        }
        String name = TaltevoApp.getUserMessageApp().getAssistInfoProvider()
                .getMostAppropriateInfo(messageSession.getSessionIdentifier(), KEY_NICK_NAME + uid);
        return Utils.isNullString(name) ? String.valueOf(uid) : name;
    }

    // ---- reading

    public int getUnreadCount() {
        int count = 0;
        for (ConversationMessage message : store().getMessages(messageSession.getSessionIdentifier())) {
            if (!message.isRead) {
                count++;
            }
        }
        return count;
    }

    /** The server's sequences of the messages not read yet. */
    public List<Long> getUnReadMessageSequenceIds() {
        List<Long> ids = new ArrayList<>();
        for (ConversationMessage message : store().getMessages(messageSession.getSessionIdentifier())) {
            if (!message.isRead && message.isRemote) {
                ids.add(message.storeSequence);
            }
        }
        return ids;
    }

    public void setAllMessage2Read() {
        if (store().markRead(messageSession.getSessionIdentifier())) {
            ConversationUtils.conversationUpdateMessageSnapshot(context, messageSession);
        }
    }

    public void deleteMessage(int conversationMessageId) {
        store().delete(conversationMessageId);
        ConversationUtils.conversationUpdateMessageSnapshot(context, messageSession);
    }

    // ---- sending

    public void sendText(String text) {
        MessageDTO dto = createMessageDTO(BodyType.TEXT);
        dto.setBody(text);
        sendOut(insert(dto), dto);
    }

    public void sendAudio(String filePath, int playTime) {
        AudioBody body = new AudioBody();
        body.setUrl(filePath);
        body.setDuration(String.valueOf(playTime));
        MessageDTO dto = createMessageDTO(BodyType.AUDIO);
        dto.setBody(GsonHelper.toJson(body));
        upload(insert(dto), filePath, false);
    }

    public void sendImage(Image image) {
        if (image == null || Utils.isNullString(image.urlPath)) {
            return;
        }
        ImageBody body = new ImageBody();
        body.setUrl(image.urlPath);
        MessageDTO dto = createMessageDTO(BodyType.IMAGE);
        dto.setBody(GsonHelper.toJson(body));
        ConversationMessage message = insert(dto);
        ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.put(message._id, 0);
        upload(message, image.urlPath, image.needCompress);
    }

    public void resendMessage(int conversationMessageId) {
        ConversationMessage message = store().getMessage(conversationMessageId);
        if (message == null) {
            return;
        }
        message.state = STATE_SENDING;
        store().update(message);
        MessageDTO dto = MessageDTO.fromJson(message.json);
        String local = localFile(message, dto);
        if (local != null) {
            upload(message, local, true);
        } else {
            sendOut(message, dto);
        }
    }

    /** The file of a voice or picture message not uploaded yet, else null. */
    private static String localFile(ConversationMessage message, MessageDTO dto) {
        String url = null;
        BodyType type = BodyType.fromCode(message.bodyType);
        if (type == BodyType.IMAGE) {
            ImageBody body = GsonHelper.fromJson(dto.getBody(), ImageBody.class);
            url = body == null ? null : body.getUrl();
        } else if (type == BodyType.AUDIO) {
            AudioBody body = GsonHelper.fromJson(dto.getBody(), AudioBody.class);
            url = body == null ? null : body.getUrl();
        }
        return url != null && !url.startsWith("http") ? url : null;
    }

    private MessageDTO createMessageDTO(BodyType bodyType) {
        MessageDTO dto = new MessageDTO();
        dto.setAppId(1L);
        dto.setChannels(messageSession.getParticipants());
        dto.setSenderUid(UserInfoCache.getUid());
        dto.setCreateTime(System.currentTimeMillis());
        dto.setBodyType(bodyType.getCode());
        if (messageSession.getParticipants().size() > 1) {
            MessageChannel messageChannel = messageSession.getParticipants().get(0);
            if (ChannelType.fromCode(messageChannel.getChannelType()) == ChannelType.USER) {
                dto.setContextType(messageSession.getContextType());
                dto.setContextToken(messageSession.getContextToken());
            } else {
                messageChannel = messageSession.getParticipants().get(1);
                dto.setContextType(messageChannel.getChannelType());
                dto.setContextToken(messageChannel.getChannelToken());
            }
        }
        return dto;
    }

    /** Keeps the message as the user's own, still sending. */
    private ConversationMessage insert(MessageDTO dto) {
        ConversationMessage message = ConversationUtils.convertMsg(messageSession, dto);
        message.isRead = true;
        message.isRemote = false;
        message.state = STATE_SENDING;
        store().insert(message);
        ConversationUtils.conversationUpdateMessageSnapshot(context, messageSession);
        return message;
    }

    private void upload(final ConversationMessage message, String filePath, boolean needCompress) {
        UploadRequest request = new UploadRequest(context, filePath, new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                MessageDTO dto = MessageDTO.fromJson(message.json);
                String url = response.getResponse() == null ? null : response.getResponse().getUrl();
                if (BodyType.fromCode(message.bodyType) == BodyType.IMAGE) {
                    ImageBody body = GsonHelper.fromJson(dto.getBody(), ImageBody.class);
                    body.setUrl(url);
                    body.setThumbnail(url);
                    dto.setBody(GsonHelper.toJson(body));
                } else {
                    AudioBody body = GsonHelper.fromJson(dto.getBody(), AudioBody.class);
                    body.setUrl(url);
                    dto.setBody(GsonHelper.toJson(body));
                }
                message.json = GsonHelper.toJson(dto);
                store().update(message);
                sendOut(message, dto);
            }

            @Override
            public void onUploadFailed(UploadRequest request, String errorDescription) {
                finish(message, STATE_FAILED);
            }
        });
        request.setId(message._id);
        request.setNeedCompress(needCompress && BodyType.fromCode(message.bodyType) == BodyType.IMAGE);
        request.call();
    }

    private void sendOut(final ConversationMessage message, MessageDTO dto) {
        RestRequestBase request;
        if (config.conversationId == null) {
            SendMessageCommand cmd = new SendMessageCommand();
            cmd.setAppId(dto.getAppId());
            cmd.setDeliveryOption(15);
            cmd.setChannels(dto.getChannels());
            cmd.setSenderUid(dto.getSenderUid());
            cmd.setBody(dto.getBody());
            cmd.setBodyType(dto.getBodyType());
            cmd.setContextType(dto.getContextType());
            cmd.setContextToken(dto.getContextToken());
            cmd.setSenderTag(String.valueOf(UserInfoCache.getUid()));
            request = new SendMessageRequest(context, cmd);
        } else {
            SendConversationMessageCommand cmd = new SendConversationMessageCommand();
            cmd.setAppId(dto.getAppId());
            cmd.setDeliveryOption(7);
            cmd.setChannels(dto.getChannels());
            cmd.setSenderUid(dto.getSenderUid());
            cmd.setBody(dto.getBody());
            cmd.setBodyType(dto.getBodyType());
            cmd.setContextType(dto.getContextType());
            cmd.setContextToken(dto.getContextToken());
            cmd.setConversationId(config.conversationId);
            if (dto.getChannels() != null && !dto.getChannels().isEmpty()) {
                cmd.setReceiveUid(dto.getChannels().get(0).getChannelToken());
            }
            request = new SendConversationMessageRequest(context, cmd);
        }
        request.setId(message._id);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                MessageDTO stored = ((SendMessageRequest.Response) response).getResponse();
                if (stored != null) {
                    message.storeSequence = stored.getStoreSequence() == null ? 0 : stored.getStoreSequence();
                    message.messageSequence = stored.getMessageSequence() == null ? 0 : stored.getMessageSequence();
                    if (stored.getCreateTime() != null) {
                        message.createTime = stored.getCreateTime();
                    }
                    message.json = GsonHelper.toJson(stored);
                }
                message.isRemote = true;
                finish(message, STATE_SENT);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                finish(message, STATE_FAILED);
                switch (errorCode) {
                    case 10000:
                        ToastManager.show(context, R.string.conversation_contain_sensitive_info_hint);
                        return true;
                    case 10002:
                        if (config.conversationId != null) {
                            EventBus.getDefault().post(new CloseMsgFunctionEvent());
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (state == RestRequestBase.RestState.QUIT) {
                    finish(message, STATE_FAILED);
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    private void finish(ConversationMessage message, int state) {
        ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.remove(message._id);
        if (store().getMessage(message._id) == null) {
            // deleted meanwhile
            return;
        }
        message.state = state;
        store().update(message);
        ConversationUtils.conversationUpdateMessageSnapshot(context, messageSession);
    }
}
