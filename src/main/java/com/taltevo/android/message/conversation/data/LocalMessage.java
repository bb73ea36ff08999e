/*
 * Base class for actions that store an outgoing message in the local conversation table and send
 * it to the server. The usual path runs createMessageDTO, then insertMessageDTO, which writes a
 * local row with state 1 and sets its _id, then sendOut. The callback of sendOut writes state 1
 * while running, 3 on completion and 2 on error or quit, always through update2DB. Subclasses
 * supply execute and onResend, and the final methods resend and share funnel into those or into
 * sendOut. A null conversationId selects the plain send request; any other value selects the
 * conversation request.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.hotline.CloseMsgFunctionEvent;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationUploadHelper;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.rest.SendConversationMessageRequest;
import com.taltevo.android.rest.user.SendMessageRequest;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.servicehotline.SendConversationMessageCommand;
import com.taltevo.message.rest.messaging.ChannelType;
import com.taltevo.message.rest.messaging.MessageChannel;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SendMessageCommand;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public abstract class LocalMessage {

    private static final String[] PROJECTION_MAX_MESSAGE_SEQUENCE = new String[]{StringFog.decrypt("")};
    private static final String[] PROJECTION_MAX_STORE_SEQUENCE = new String[]{StringFog.decrypt("")};

    protected final Context context;
    protected final MessageSession messageSession;
    protected final Conversation conversation;

    protected final String conversationId;

    /**
     * context is read from conversation, so conversation must not be null. mConversationId may be
     * null, which selects the plain send path.
     */
    public LocalMessage(Conversation conversation, MessageSession session, String mConversationId) {
        this.conversation = conversation;
        messageSession = session;
        context = conversation.getContext();
        this.conversationId = mConversationId;
    }

    public abstract void execute();

    /**
     * State 2 is written to the row before onResend runs, so the row already carries it when the
     * subclass starts sending again.
     */
    public final void resend(ConversationMessage conversationMessage) {
        conversationMessage.state = 2;
        update2DB(conversationMessage);
        onResend(conversationMessage);
    }

    public abstract void onResend(ConversationMessage conversationMessage);

    /**
     * Only body type and body are copied into a DTO built for this session, and the result is
     * stored as a new local row. A message that came from the server is sent at once from its
     * stored json; a local one goes to onResend so the subclass decides how to send it.
     */
    public final void share(ConversationMessage message) {
        MessageDTO msg = GsonHelper.fromJson(message.json, MessageDTO.class);
        MessageDTO clonedMsg = createMessageDTO();
        clonedMsg.setBodyType(msg.getBodyType());
        clonedMsg.setBody(msg.getBody());
        ConversationMessage conversationMessage = insertMessageDTO(clonedMsg);
        if(message.isRemote){
            sendOut(conversationMessage);
        }else{
            onResend(conversationMessage);
        }
    }

    /**
     * Sender, channels and create time always come from the current user and session. Context
     * fields are set only when there is more than one participant. If the first participant is a
     * USER channel, the session's own context is used; otherwise the second participant's type and
     * token are used. For [P0 non-user, P1], the context becomes P1's channel type and token. With
     * a single participant, both stay unset.
     */
    protected MessageDTO createMessageDTO() {
        MessageDTO dto = new MessageDTO();
        dto.setAppId(1L);
        dto.setChannels(messageSession.getParticipants());
        dto.setSenderUid(UserInfoCache.getUid());
        dto.setCreateTime(System.currentTimeMillis());
        if(messageSession.getParticipants().size() > 1){
            MessageChannel messageChannel = messageSession.getParticipants().get(0);
            if(ChannelType.fromCode(messageChannel.getChannelType()) == ChannelType.USER){
                dto.setContextType(messageSession.getContextType());
                dto.setContextToken(messageSession.getContextToken());
            }else {
                messageChannel = messageSession.getParticipants().get(1);
                dto.setContextType(messageChannel.getChannelType());
                dto.setContextToken(messageChannel.getChannelToken());
            }
        }
        return dto;
    }

    /**
     * The sender tag is the current uid written as text.
     */
    protected SendMessageCommand createCommand(MessageDTO msgDto){
        SendMessageCommand cmd = new SendMessageCommand();
        cmd.setAppId(msgDto.getAppId());
        cmd.setDeliveryOption(15);
        cmd.setChannels(msgDto.getChannels());
        cmd.setSenderUid(msgDto.getSenderUid());
        cmd.setBody(msgDto.getBody());
        cmd.setBodyType(msgDto.getBodyType());
        cmd.setContextType(msgDto.getContextType());
        cmd.setContextToken(msgDto.getContextToken());
        cmd.setSenderTag(String.valueOf(UserInfoCache.getUid()));
        return cmd;
    }

    /**
     * The row is written before any network call, and the id parsed from the insert URI becomes
     * _id. Both update2DB and the request id depend on that _id, so this must run before sending.
     */
    protected ConversationMessage insertMessageDTO(MessageDTO dto){
        // Both sequences take the values read by the two single-column queries for this session,
        // or 0 when a query returns no cursor.
        dto.setStoreSequence(getMaxStoreSequence());
        dto.setMessageSequence(getMaxMessageSequence());
        ConversationMessage conversationMessage = ConversationUtils.convertMsg(messageSession, dto);
        conversationMessage.isRead = true;
        conversationMessage.isRemote = false;
        conversationMessage.state = 1;
        conversationMessage.sender = dto.getSenderUid();
        Uri uri = context.getContentResolver().insert(CacheProvider.CacheUri.CONVERSATION_MESSAGE, ConversationMessageBuilder.toContentValues(conversationMessage));
        conversationMessage._id = (int) ContentUris.parseId(uri);
        return conversationMessage;
    }

    protected void update2DB(ConversationMessage conversationMessage){
        // The whole row is rewritten, including the body column, which is derived again from json.
        Uri url = ContentUris.withAppendedId(CacheProvider.CacheUri.CONVERSATION_MESSAGE, conversationMessage._id);
        context.getContentResolver().update(url, ConversationMessageBuilder.toContentValues(conversationMessage), null, null);
    }

    protected void sendOut(ConversationMessage conversationMessage){
        // Rebuilds the DTO from the stored json, so the message goes out exactly as it was saved.
        MessageDTO dto = MessageDTO.fromJson(conversationMessage.json);
        sendOutMessage(conversationMessage, dto);
    }

    protected void sendOut(ConversationMessage conversationMessage, MessageDTO dto) {
        sendOutMessage(conversationMessage, dto);
    }

    protected void sendOutMessage(final ConversationMessage conversationMessage, MessageDTO dto) {
        RestRequestBase request;
        if(this.conversationId == null){
            SendMessageCommand cmd = createCommand(dto);
            request = new SendMessageRequest(context, cmd);
        }else{
            SendConversationMessageCommand cmd = createConversationCommand(dto);
            request = new SendConversationMessageRequest(context, cmd);
        }
        // The request carries the local row id, which ties the network request to its row.
        request.setId(conversationMessage._id);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Completion writes state 3. For image messages the id is also removed from the
                // upload list, as on error and quit.
                conversationMessage.state = 3;
                update2DB(conversationMessage);
                if(BodyType.fromCode(conversationMessage.bodyType) == BodyType.IMAGE){
                    ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.remove(Integer.valueOf(conversationMessage._id));
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // Errors write state 2 before the result is chosen. Code 10000 shows a toast and
                // returns true. Code 10002 posts CloseMsgFunctionEvent and returns true only on
                // the conversation path, and returns false otherwise. Any other code returns
                // false.
                conversationMessage.state = 2;
                update2DB(conversationMessage);
                if(BodyType.fromCode(conversationMessage.bodyType) == BodyType.IMAGE){
                    ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.remove(Integer.valueOf(conversationMessage._id));
                }
                switch (errorCode) {
                    case 10000:
                        ToastManager.show(context, R.string.conversation_contain_sensitive_info_hint);
                        break;
                    case 10002:
                        if (conversationId != null) {
                            CloseMsgFunctionEvent event = new CloseMsgFunctionEvent();
                            EventBus.getDefault().post(event);
                            return true;
                        }
                        return false;

                    default:
                        return false;
                }
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // RUNNING writes state 1 again and QUIT writes state 2, the same as an error. Any
                // other state leaves the row untouched.
                if(state == RestRequestBase.RestState.RUNNING){
                    conversationMessage.state = 1;
                    update2DB(conversationMessage);
                }else if(state == RestRequestBase.RestState.QUIT){
                    conversationMessage.state = 2;
                    update2DB(conversationMessage);
                    if(BodyType.fromCode(conversationMessage.bodyType) == BodyType.IMAGE){
                        ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.remove(Integer.valueOf(conversationMessage._id));
                    }
                }
            }
        });
        // The built request is passed to the manager together with this instance.
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Uses delivery option 7, where createCommand uses 15. conversationId is set only when
     * non-empty. receiveUid is the first channel's token and stays unset when there are no
     * channels.
     */
    protected SendConversationMessageCommand createConversationCommand(MessageDTO msgDto){
        SendConversationMessageCommand cmd = new SendConversationMessageCommand();
        cmd.setAppId(msgDto.getAppId());
        cmd.setDeliveryOption(7);
        cmd.setChannels(msgDto.getChannels());
        cmd.setSenderUid(msgDto.getSenderUid());
        cmd.setBody(msgDto.getBody());
        cmd.setBodyType(msgDto.getBodyType());
        cmd.setContextType(msgDto.getContextType());
        cmd.setContextToken(msgDto.getContextToken());
        if(!Utils.isNullString(conversationId)){
            cmd.setConversationId(conversationId);
        }
        if(CollectionUtils.isNotEmpty(msgDto.getChannels())){
            cmd.setReceiveUid(msgDto.getChannels().get(0).getChannelToken());
        }
        return cmd;
    }


    /**
     * Reads column 0 of the first row from a single-column query filtered by this session's
     * identifier, and returns 0 when no cursor comes back.
     */
    private long getMaxMessageSequence(){
        long maxMsgSequence = 0;
        String selection = StringFog.decrypt("") + messageSession.getSessionIdentifier() + StringFog.decrypt("");
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, PROJECTION_MAX_MESSAGE_SEQUENCE, selection, null, null);
        if(cursor != null){
            cursor.moveToFirst();
            maxMsgSequence = cursor.getLong(0);
            cursor.close();
        }
        return maxMsgSequence;
    }

    /**
     * Works the same way as getMaxMessageSequence, but with the store-sequence projection.
     */
    private long getMaxStoreSequence(){
        long maxStoreSequence = 0;
        String selection = StringFog.decrypt("") + messageSession.getSessionIdentifier() + StringFog.decrypt("");
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, PROJECTION_MAX_STORE_SEQUENCE, selection, null, null);
        if(cursor != null){
            cursor.moveToFirst();
            maxStoreSequence = cursor.getLong(0);
            cursor.close();
        }
        return maxStoreSequence;
    }


}
