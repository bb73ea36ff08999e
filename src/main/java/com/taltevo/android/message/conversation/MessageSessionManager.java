package com.taltevo.android.message.conversation;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.utils.Utils;
import com.taltevo.message.rest.messaging.ChannelType;
import com.taltevo.message.rest.messaging.MessageChannel;
import com.taltevo.message.rest.messaging.UserMessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sessions of the signed-in user, made on demand and kept by identifier, so that a session
 * opened from a contact and one found from a received message are the same object.
 */
public class MessageSessionManager {

    private final Map<String, MessageSession> mSessions = new HashMap<>();

    /** A talk with one user; scene is the message category ("null" or empty for none). */
    public MessageSession getUserToUserSession(long uid, String scene) {
        return getUserToUserSession(uid, scene, null, false);
    }

    public MessageSession getUserToUserSession(long uid, String categoryId, String hotlineConversationId, boolean isServiceAlliance) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(UserInfoCache.getUid())));
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(uid)));
        MessageSession session = new MessageSession();
        session.setParticipants(participants);
        session.setCategoryId(scene(categoryId));
        session.setHotlineConversationId(scene(hotlineConversationId));
        return keep(session);
    }

    /** A group chat. */
    public MessageSession getGroupSession(long groupId, String scene) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(new MessageChannel(ChannelType.GROUP.getCode(), String.valueOf(groupId)));
        MessageSession session = new MessageSession();
        session.setParticipants(participants);
        session.setCategoryId(scene(scene));
        return keep(session);
    }

    /** A user talking to a group (e.g. its service desk). */
    public MessageSession getUserToGroupSession(long uid, long groupId, String scene) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(uid)));
        participants.add(new MessageChannel(ChannelType.GROUP.getCode(), String.valueOf(groupId)));
        MessageSession session = new MessageSession();
        session.setParticipants(participants);
        session.setCategoryId(scene(scene));
        return keep(session);
    }

    /** The session of an identifier made before, or null. */
    public synchronized MessageSession getSession(String sessionIdentifier) {
        return sessionIdentifier == null ? null : mSessions.get(sessionIdentifier);
    }

    /** Keeps the session (or returns the one kept under its identifier). */
    public synchronized MessageSession keep(MessageSession session) {
        MessageSession kept = mSessions.get(session.getSessionIdentifier());
        if (kept != null) {
            return kept;
        }
        if (session.getMessageType() == null) {
            // users and groups talk in plain messages (notices come in sessions of their own type)
            session.setMessageType(UserMessageType.MESSAGE.getCode());
        }
        mSessions.put(session.getSessionIdentifier(), session);
        return session;
    }

    public synchronized void remove(String sessionIdentifier) {
        mSessions.remove(sessionIdentifier);
    }

    public synchronized void clear() {
        mSessions.clear();
    }

    private static String scene(String scene) {
        return Utils.isNullString(scene) || "null".equals(scene) || "0".equals(scene) ? null : scene;
    }
}
