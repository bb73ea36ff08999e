package com.taltevo.android.message.conversation;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.widget.TimePeriodSettingView;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.taltevo.message.rest.notification.MutePartitionDTO;

import java.util.ArrayList;
import java.util.List;

/** Helpers between messages, sessions and the session list. */
public class ConversationUtils {

    /** The message as the conversation keeps it. */
    public static ConversationMessage convertMsg(MessageSession messageSession, MessageDTO dto) {
        ConversationMessage message = new ConversationMessage();
        message.loginAccount = UserInfoCache.getUid();
        message.sessionIdentifier = messageSession.getSessionIdentifier();
        message.sender = dto.getSenderUid() == null ? 0 : dto.getSenderUid();
        message.bodyType = dto.getBodyType();
        message.messageSequence = dto.getMessageSequence() == null ? 0 : dto.getMessageSequence();
        message.storeSequence = dto.getStoreSequence() == null ? 0 : dto.getStoreSequence();
        message.createTime = dto.getCreateTime() == null ? System.currentTimeMillis() : dto.getCreateTime();
        message.json = GsonHelper.toJson(dto);
        return message;
    }

    /** Makes the session's row of the session list anew from its last message and what is known of it. */
    public static void conversationUpdateMessageSnapshot(Context context, MessageSession messageSession) {
        if (messageSession == null) {
            return;
        }
        MessageSnapshot snapshot = new MessageSnapshotMaker(context, messageSession).getMessageSnapshot();
        if (snapshot == null) {
            MessageSnapshot old = getMessageSnapshots(context, messageSession.getSessionIdentifier());
            if (old != null) {
                new MessageSnapshotMaker(context, messageSession).fillMessageSnapShotWithAssist(old);
                old.unreadCount = 0;
                updateSnapshots(context, old);
            }
            return;
        }
        snapshot.loginAccount = UserInfoCache.getUid();
        updateSnapshots(context, snapshot);
    }

    /** The session's row of the session list, or null. */
    public static MessageSnapshot getMessageSnapshots(Context context, String sessionIdentifier) {
        return TaltevoApp.getUserMessageApp().getConversationStore().getSnapshot(sessionIdentifier);
    }

    public static void updateSnapshots(Context context, MessageSnapshot snapshot) {
        TaltevoApp.getUserMessageApp().getConversationStore().putSnapshot(snapshot);
    }

    public static List<TimePeriodSettingView.TimePeriod> mutePartitionsToTimePeriods(List<MutePartitionDTO> partitions) {
        List<TimePeriodSettingView.TimePeriod> periods = new ArrayList<>();
        if (partitions != null) {
            for (MutePartitionDTO partition : partitions) {
                TimePeriodSettingView.TimePeriod period = new TimePeriodSettingView.TimePeriod();
                period.setStartTime(partition.getStartTime());
                period.setEndTime(partition.getEndTime());
                periods.add(period);
            }
        }
        return periods;
    }

    public static List<MutePartitionDTO> timePeriodsToMutePartitions(List<TimePeriodSettingView.TimePeriod> periods) {
        List<MutePartitionDTO> partitions = new ArrayList<>();
        if (periods != null) {
            for (TimePeriodSettingView.TimePeriod period : periods) {
                MutePartitionDTO partition = new MutePartitionDTO();
                partition.setStartTime(period.getStartTime());
                partition.setEndTime(period.getEndTime());
                partitions.add(partition);
            }
        }
        return partitions;
    }
}
