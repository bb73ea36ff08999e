package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.message.conversation.AssistInfoProvider;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.MessageSnapshotMaker;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationStore;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.sdk.message.core.SmartCardMessageHandler;
import com.taltevo.android.sdk.message.core.client.FetchMessagesRequest;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.message.rest.messaging.ChannelType;
import com.taltevo.message.rest.messaging.MessageChannel;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's messages: the sessions, their messages and the session list (kept in the
 * ConversationStore), what is known of each session's other side, and the fetching of new
 * messages from the server when the message client asks for it (MessageApp's receiver).
 */
public class UserMessageApp implements MessageApp.MessageReceiver {

    private final Context mContext;
    private final ConversationStore mConversationStore;
    private final MessageSessionManager mMessageSessionManager = new MessageSessionManager();
    private final AssistInfoProvider mAssistInfoProvider = new AssistInfoProvider();
    private MessageSession mActiveMessageSession;
    private boolean mNotificationEnabled = true;
    /** The account the kept messages belong to. */
    private long mAccount;
    /** The highest store sequence fetched from the server. */
    private long mFetchedSequence;
    private boolean mFetching;
    private boolean mFetchAgain;

    public UserMessageApp(Context context) {
        mContext = context.getApplicationContext();
        mConversationStore = new ConversationStore(mContext);
        MessageApp.setMessageReceiver(this);
    }

    /** Whether this is the message application of that (application) context. */
    public boolean belongsTo(Context context) {
        return mContext == context;
    }

    public ConversationStore getConversationStore() {
        return mConversationStore;
    }

    public MessageSessionManager getMessageSessionManager() {
        return mMessageSessionManager;
    }

    public AssistInfoProvider getAssistInfoProvider() {
        return mAssistInfoProvider;
    }

    public MessageSession getMessageSession(String sessionIdentifier) {
        return mMessageSessionManager.getSession(sessionIdentifier);
    }

    /** The conversation on screen (null for none): its new messages are read at once and not notified. */
    public synchronized void setActiveMessageSession(MessageSession session) {
        mActiveMessageSession = session;
    }

    /** Whether new messages are announced as notifications (not while the session list is shown). */
    public synchronized void enableNotification(boolean enable) {
        mNotificationEnabled = enable;
    }

    /** Takes the session off the session list, with its messages. */
    public void deleteMessage(String sessionIdentifier) {
        mConversationStore.clearSession(sessionIdentifier);
        mConversationStore.deleteSnapshot(sessionIdentifier);
    }

    /** Forgets the session's messages; the session stays on the list, empty. */
    public void clearConversation(String sessionIdentifier) {
        mConversationStore.clearSession(sessionIdentifier);
        MessageSnapshot snapshot = mConversationStore.getSnapshot(sessionIdentifier);
        if (snapshot != null) {
            snapshot.content = "";
            snapshot.unreadCount = 0;
            mConversationStore.putSnapshot(snapshot);
        }
    }

    public int getUnreadCount() {
        int count = 0;
        for (MessageSnapshot snapshot : mConversationStore.getSnapshots()) {
            count += snapshot.unreadCount;
        }
        return count;
    }

    public int getUnreadCountWithoutMuteNotice() {
        int count = 0;
        for (MessageSnapshot snapshot : mConversationStore.getSnapshots()) {
            if (!snapshot.isMute) {
                count += snapshot.unreadCount;
            }
        }
        return count;
    }

    // ---- fetching

    @Override
    public void onRequireQueryMessage(int reason) {
        if (!LogonHelper.isLoggedIn()) {
            return;
        }
        synchronized (this) {
            checkAccount();
            if (mFetching) {
                mFetchAgain = true;
                return;
            }
            mFetching = true;
        }
        FetchMessagesRequest.Command cmd = new FetchMessagesRequest.Command();
        cmd.setAfterStoreSequence(mFetchedSequence);
        FetchMessagesRequest request = new FetchMessagesRequest(mContext, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                onMessagesFetched(((FetchMessagesRequest.Response) response).getResponse());
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
                    boolean again;
                    synchronized (UserMessageApp.this) {
                        mFetching = false;
                        again = mFetchAgain;
                        mFetchAgain = false;
                    }
                    if (again) {
                        onRequireQueryMessage(0);
                    }
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    /** Another account signed in: what was kept belongs to the one before. */
    private void checkAccount() {
        long uid = UserInfoCache.getUid();
        if (uid != mAccount) {
            mAccount = uid;
            mFetchedSequence = 0;
            mActiveMessageSession = null;
            mConversationStore.clear();
            mMessageSessionManager.clear();
            mAssistInfoProvider.clear();
        }
    }

    private void onMessagesFetched(List<MessageDTO> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        long uid = UserInfoCache.getUid();
        Map<String, MessageSession> touched = new LinkedHashMap<>();
        MessageDTO lastIncoming = null;
        for (MessageDTO dto : messages) {
            long sequence = dto.getStoreSequence() == null ? 0 : dto.getStoreSequence();
            mFetchedSequence = Math.max(mFetchedSequence, sequence);
            if (mConversationStore.hasStoreSequence(sequence)) {
                continue;
            }
            if (SmartCardMessageHandler.handle(dto)) {
                continue;
            }
            MessageSession session = sessionOf(dto, uid);
            if (session == null) {
                continue;
            }
            ConversationMessage message = ConversationUtils.convertMsg(session, dto);
            boolean mine = dto.getSenderUid() != null && dto.getSenderUid() == uid;
            message.isRemote = true;
            message.state = 3;
            synchronized (this) {
                message.isRead = mine || (mActiveMessageSession != null
                        && session.getSessionIdentifier().equals(mActiveMessageSession.getSessionIdentifier()));
            }
            mConversationStore.insert(message);
            touched.put(session.getSessionIdentifier(), session);
            if (!message.isRead) {
                lastIncoming = dto;
            }
        }
        MessageSession notifySession = null;
        for (MessageSession session : touched.values()) {
            ConversationUtils.conversationUpdateMessageSnapshot(mContext, session);
            if (lastIncoming != null && session == sessionOf(lastIncoming, uid)) {
                notifySession = session;
            }
        }
        boolean notify;
        synchronized (this) {
            notify = mNotificationEnabled;
        }
        if (notify && notifySession != null) {
            MessageSnapshot snapshot = mConversationStore.getSnapshot(notifySession.getSessionIdentifier());
            if (snapshot == null || !snapshot.isMute) {
                new MessageSnapshotMaker(mContext, notifySession).getNotification();
            }
        }
    }

    /** The session a message belongs to: its group, else the talk between its sender and the other user. */
    private MessageSession sessionOf(MessageDTO dto, long uid) {
        List<MessageChannel> channels = dto.getChannels();
        if (channels == null) {
            return null;
        }
        Long peer = null;
        for (MessageChannel channel : channels) {
            try {
                long token = Long.parseLong(channel.getChannelToken());
                if (ChannelType.GROUP.getCode().equals(channel.getChannelType())) {
                    return mMessageSessionManager.getGroupSession(token, null);
                }
                if (token != uid) {
                    peer = token;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (peer == null && dto.getSenderUid() != null && dto.getSenderUid() != uid) {
            peer = dto.getSenderUid();
        }
        if (peer == null) {
            peer = uid;
        }
        return mMessageSessionManager.getUserToUserSession(peer, null);
    }
}
