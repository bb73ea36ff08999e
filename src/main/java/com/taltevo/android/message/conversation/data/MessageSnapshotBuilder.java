package com.taltevo.android.message.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.notification.MutePartitionDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MessageSnapshotBuilder {
    public final static String TABLE_NAME = StringFog.decrypt("");

    public static final String KEY_ID = StringFog.decrypt("");
    public static final String KEY_LOGIN_ACCOUNT = StringFog.decrypt("");
    public static final String KEY_TABLE_VERSION = StringFog.decrypt("");
    public static final String KEY_TITLE = StringFog.decrypt("");
    public static final String KEY_CONTENT = StringFog.decrypt("");
    public static final String KEY_STATE = StringFog.decrypt("");
    public static final String KEY_ICON = StringFog.decrypt("");
    public static final String KEY_UNREAD_COUNT = StringFog.decrypt("");
    public static final String KEY_TIME = StringFog.decrypt("");
    public static final String KEY_WEIGHT = StringFog.decrypt("");
    public static final String KEY_TYPE = StringFog.decrypt("");
    public static final String KEY_KEY = StringFog.decrypt("");
    public static final String KEY_OBJECT = StringFog.decrypt("");
    public static final String KEY_PEER_CHANNEL_TOKEN = StringFog.decrypt("");
    public static final String KEY_IS_MUTE = StringFog.decrypt("");
    public static final String KEY_MUTE_PARTITION = StringFog.decrypt("");
    public static final String KEY_MESSAGE_TYPE = StringFog.decrypt("");
    public static final String KEY_CATEGORY_ID = StringFog.decrypt("");
    public static final String KEY_EDIT_CACHE = StringFog.decrypt("");
    public static final String KEY_EDIT_CACHE_TIME = StringFog.decrypt("");
    public static final String KEY_HOT_LINE_CONVERSATION_ID = StringFog.decrypt("");
    public static final String KEY_HOT_LINE_IS_SERVER = StringFog.decrypt("");


    public static final String[] PROJECTION = {
            KEY_ID, KEY_LOGIN_ACCOUNT, KEY_TABLE_VERSION, KEY_TITLE, KEY_CONTENT, KEY_STATE, KEY_ICON,
            KEY_UNREAD_COUNT, KEY_TIME, KEY_WEIGHT, KEY_TYPE, KEY_KEY, KEY_OBJECT, KEY_PEER_CHANNEL_TOKEN,
            KEY_IS_MUTE, KEY_MUTE_PARTITION,KEY_MESSAGE_TYPE, KEY_CATEGORY_ID,
            KEY_EDIT_CACHE, KEY_EDIT_CACHE_TIME,
            KEY_HOT_LINE_CONVERSATION_ID, KEY_HOT_LINE_IS_SERVER
    };

    public final static int INDEX_ID = 0;
    public final static int INDEX_LOGIN_ACCOUNT = 1;
    public final static int INDEX_TABLE_VERSION = 2;
    public final static int INDEX_TITLE = 3;
    public final static int INDEX_CONTENT = 4;
    public final static int INDEX_STATE = 5;
    public final static int INDEX_ICON = 6;
    public final static int INDEX_UNREAD_COUNT = 7;
    public final static int INDEX_TIME = 8;
    public final static int INDEX_WEIGHT = 9;
    public final static int INDEX_TYPE = 10;
    public final static int INDEX_KEY = 11;
    public final static int INDEX_OBJECT = 12;
    public final static int INDEX_PEER_CHANNEL_TOKEN = 13;
    public final static int INDEX_IS_MUTE = 14;
    public final static int INDEX_MUTE_PARTITION = 15;
    public final static int INDEX_MESSAGE_TYPE = 16;
    public final static int INDEX_CATEGORY_ID = 17;
    public final static int INDEX_EDIT_CACHE = 18;
    public final static int INDEX_EDIT_CACHE_TIME = 19;
    public final static int INDEX_HOT_LINE_CONVERSATION_ID = 20;
    public final static int INDEX_HOT_LINE_IS_SERVER = 21;

    public static final  String SQL_CREATE_TABLE = StringFog.decrypt("");

    public static MessageSnapshot build(Cursor cursor) {
        MessageSnapshot messageSnapshot = new MessageSnapshot();
        messageSnapshot._id = cursor.getInt(INDEX_ID);
        messageSnapshot.loginAccount = cursor.getLong(INDEX_LOGIN_ACCOUNT);
        messageSnapshot.tableVersion = cursor.getInt(INDEX_TABLE_VERSION);
        messageSnapshot.title = cursor.getString(INDEX_TITLE);
        messageSnapshot.content = cursor.getString(INDEX_CONTENT);
        messageSnapshot.state = cursor.getInt(INDEX_STATE);
        messageSnapshot.icon = cursor.getString(INDEX_ICON);
        messageSnapshot.unreadCount = cursor.getInt(INDEX_UNREAD_COUNT);
        messageSnapshot.time = cursor.getLong(INDEX_TIME);
        messageSnapshot.weight = cursor.getInt(INDEX_WEIGHT);
        messageSnapshot.type = MessageSnapshotType.fromCode(cursor.getInt(INDEX_TYPE));
        messageSnapshot.key = cursor.getString(INDEX_KEY);
        messageSnapshot.object = cursor.getString(INDEX_OBJECT);
        messageSnapshot.peerChannelToken = cursor.getLong(INDEX_PEER_CHANNEL_TOKEN);

        messageSnapshot.isMute = cursor.getInt(INDEX_IS_MUTE) == 1;
        String localPartitions = cursor.getString(INDEX_MUTE_PARTITION);
        try {
            messageSnapshot.mutePartitions = GsonHelper.fromJson(localPartitions, new TypeToken<List<MutePartitionDTO>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        messageSnapshot.messageType = cursor.getString(INDEX_MESSAGE_TYPE);
        messageSnapshot.categoryId = cursor.getLong(INDEX_CATEGORY_ID) == 0 ? null : cursor.getLong(INDEX_CATEGORY_ID);
        messageSnapshot.editCache = cursor.getString(INDEX_EDIT_CACHE);
        messageSnapshot.editCacheTime = cursor.getLong(INDEX_EDIT_CACHE_TIME);
        messageSnapshot.hotLineConversationId = cursor.getString(INDEX_HOT_LINE_CONVERSATION_ID);
        messageSnapshot.isHotLineServer = cursor.getInt(INDEX_HOT_LINE_IS_SERVER);
        return messageSnapshot;
    }

    public static ContentValues toContentValues(MessageSnapshot messageSnapshot) {
        ContentValues values = new ContentValues();
        values.put(KEY_LOGIN_ACCOUNT, messageSnapshot.loginAccount);
        values.put(KEY_TABLE_VERSION, messageSnapshot.tableVersion);
        values.put(KEY_TITLE, messageSnapshot.title);
        values.put(KEY_CONTENT, messageSnapshot.content);
        values.put(KEY_STATE, messageSnapshot.state);
        values.put(KEY_ICON, messageSnapshot.icon);
        values.put(KEY_UNREAD_COUNT, messageSnapshot.unreadCount);
        values.put(KEY_TIME, messageSnapshot.time);
        values.put(KEY_WEIGHT, messageSnapshot.weight);
        values.put(KEY_TYPE, messageSnapshot.type.getCode());
        values.put(KEY_KEY, messageSnapshot.key);
        values.put(KEY_OBJECT, messageSnapshot.object);
        values.put(KEY_PEER_CHANNEL_TOKEN, messageSnapshot.peerChannelToken);

        values.put(KEY_IS_MUTE, messageSnapshot.isMute ? 1 : 0);
        try {
            values.put(KEY_MUTE_PARTITION, GsonHelper.toJson(messageSnapshot.mutePartitions));
        } catch (Exception e) {
            e.printStackTrace();
        }
        values.put(KEY_MESSAGE_TYPE, messageSnapshot.messageType);
        if (messageSnapshot.categoryId != null) {
            values.put(KEY_CATEGORY_ID, messageSnapshot.categoryId);
        }
        values.put(KEY_EDIT_CACHE, messageSnapshot.editCache);
        values.put(KEY_EDIT_CACHE_TIME, messageSnapshot.editCacheTime);
        values.put(KEY_HOT_LINE_CONVERSATION_ID, messageSnapshot.hotLineConversationId);
        values.put(KEY_HOT_LINE_IS_SERVER, messageSnapshot.isHotLineServer);
        return values;
    }


}
