package com.taltevo.android.sdk.message.core.client;

import com.taltevo.message.rest.messaging.ChannelType;
import com.taltevo.message.rest.messaging.MessageChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One conversation of the message client: who takes part (channels of users and groups), and
 * what it is about (a message category, a hotline conversation, a context). Its identifier is
 * made from the participants, so a message finds its session by its channels.
 */
public class MessageSession {

    private List<MessageChannel> participants;
    private String sessionIdentifier;
    private String categoryId;
    private String hotlineConversationId;
    private String messageType;
    private String contextType;
    private String contextToken;

    public MessageSession() {
    }

    public List<MessageChannel> getParticipants() {
        return participants;
    }

    public void setParticipants(List<MessageChannel> participants) {
        this.participants = participants;
        this.sessionIdentifier = null;
    }

    /** "group:12", "user:3,user:5" (sorted), with "#category" or "@hotline conversation" after it. */
    public String getSessionIdentifier() {
        if (sessionIdentifier == null) {
            sessionIdentifier = identifierOf(participants, categoryId, hotlineConversationId);
        }
        return sessionIdentifier;
    }

    private static String identifierOf(List<MessageChannel> participants, String categoryId, String hotlineConversationId) {
        List<String> names = new ArrayList<>();
        if (participants != null) {
            for (MessageChannel channel : participants) {
                if (channel != null) {
                    String name = channel.getChannelType() + ":" + channel.getChannelToken();
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
            }
        }
        Collections.sort(names);
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(name);
        }
        if (categoryId != null && !categoryId.isEmpty()) {
            builder.append('#').append(categoryId);
        }
        if (hotlineConversationId != null && !hotlineConversationId.isEmpty()) {
            builder.append('@').append(hotlineConversationId);
        }
        return builder.toString();
    }

    public MessageSessionType getSessionType() {
        if (participants == null || participants.isEmpty()) {
            return null;
        }
        int users = 0;
        int groups = 0;
        for (MessageChannel channel : participants) {
            ChannelType type = channel == null ? null : ChannelType.fromCode(channel.getChannelType());
            if (type == ChannelType.USER) {
                users++;
            } else if (type == ChannelType.GROUP) {
                groups++;
            }
        }
        if (groups == 1 && users == 0) {
            return MessageSessionType.GROUP_SESSION;
        }
        if (groups == 2 && users == 0) {
            return MessageSessionType.G2G_SESSION;
        }
        if (groups == 1 && users == 1) {
            return MessageSessionType.U2G_SESSION;
        }
        if (groups == 0 && users >= 1) {
            return contextType != null && contextToken != null ? MessageSessionType.U2U_CONTEXT_SESSION : MessageSessionType.U2U_SESSION;
        }
        return null;
    }

    /** The other side for the user: the group of a group chat, or the participant that is not the user. */
    public MessageChannel getSessionPeerMember(long uid) {
        if (participants == null) {
            return null;
        }
        String self = String.valueOf(uid);
        MessageChannel peer = null;
        for (MessageChannel channel : participants) {
            if (channel == null) {
                continue;
            }
            if (ChannelType.GROUP.getCode().equals(channel.getChannelType())) {
                return channel;
            }
            if (!self.equals(channel.getChannelToken())) {
                peer = channel;
            }
        }
        if (peer == null && !participants.isEmpty()) {
            // a talk with oneself
            peer = participants.get(0);
        }
        return peer;
    }

    public Long getSessionPeerMemberId(long uid) {
        MessageChannel peer = getSessionPeerMember(uid);
        if (peer == null) {
            return null;
        }
        try {
            return Long.parseLong(peer.getChannelToken());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The key under which facts of the other side (name, mute flag...) are kept for this session. */
    public String getSessionAssistInfoKey(long uid) {
        MessageChannel peer = getSessionPeerMember(uid);
        String key = peer == null ? "" : peer.getChannelType() + ":" + peer.getChannelToken();
        if (categoryId != null && !categoryId.isEmpty()) {
            key = key + "#" + categoryId;
        }
        return key;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        this.sessionIdentifier = null;
    }

    public String getHotlineConversationId() {
        return hotlineConversationId;
    }

    public void setHotlineConversationId(String hotlineConversationId) {
        this.hotlineConversationId = hotlineConversationId;
        this.sessionIdentifier = null;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getContextType() {
        return contextType;
    }

    public String getContextToken() {
        return contextToken;
    }

}
