/*
 * Holds the data for one conversation snapshot, and its compareTo sorts by latest activity, then
 * unread state, then weight, with _id as the final tie-breaker.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.message.rest.notification.MutePartitionDTO;

import java.io.Serializable;
import java.util.List;

public class MessageSnapshot implements Comparable<MessageSnapshot>, Serializable {
    private static final long serialVersionUID = -6842896084609894292L;

    public String messageType;
    public long time;
    public String content;
    public int weight;
    public int unreadCount;
    public long editCacheTime;
    public String editCache;
    public MessageSnapshotType type;
    public String key;
    public String title;
    public String icon;
    public Long categoryId;
    public int isHotLineServer;
    public int _id;
    public int tableVersion;
    public long loginAccount;
    public boolean isMute;
    public String object;
    public int state;
    public List<MutePartitionDTO> mutePartitions;
    public String hotLineConversationId;
    public long peerChannelToken;

    @Override
    public int compareTo(MessageSnapshot another) {
        // Activity time is the later of time and editCacheTime, and the later snapshot sorts
        // first. Example: A has time 100 and editCacheTime 300, B has time 200; 300 beats 200, so
        // A comes first. If times are equal and unread counts are equal, the larger _id wins. If
        // unread counts differ, zero unread goes last; two different nonzero counts fall through
        // to the larger weight, then the larger _id.
        long anotherTime = Math.max(another.time, another.editCacheTime);
        long oneselfTime = Math.max(this.time, this.editCacheTime);
        if(oneselfTime != anotherTime){
            return oneselfTime > anotherTime ? -1 : 1;
        }

        if(this.unreadCount == another.unreadCount){
            return this._id > another._id ? -1 : 1;
        }

        if(this.unreadCount == 0){
            return 1;
        }

        if (another.unreadCount == 0){
            return -1;
        }

        if(this.weight == another.weight){
            return this._id > another._id ? -1 : 1;
        }
        return this.weight > another.weight ? -1 : 1;
    }
}
